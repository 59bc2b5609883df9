/*
 * Lists file names, each with a remove icon that reports the file's id to a callback; replacing
 * files redraws the whole list.
 */
package com.jalmevex.uicomponents.filefield

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.R
import unnamed.ViewFileFieldEntryBinding
import unnamed.onViewClicked

class FileAdapter : RecyclerView.Adapter<FileAdapter.ViewHolder>() {

    var files: List<Pair<String, Long>> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var onCloseClickListener: (fileId: Long) -> Unit = {}


    override fun getItemCount() = files.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {
            // Each pair holds the label shown (first) and the id passed to the close callback
            // (second).
            files[position].apply {
                binding.fileNameLabel.text = first
                with(binding.removeIcon) {
                    // The callback property is read when the icon is clicked, so a later
                    // replacement applies to rows already bound.
                    onViewClicked { onCloseClickListener(second) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ViewFileFieldEntryBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_file_field_entry, parent, false)
            )
        )

    inner class ViewHolder(val binding: ViewFileFieldEntryBinding) : RecyclerView.ViewHolder(binding.root)

}
