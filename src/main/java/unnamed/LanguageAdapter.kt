/*
 * Lists languages in a RecyclerView and marks the selected one with a check image. Tapping a row
 * makes it the selection, rebinds all rows, and then calls onLanguageSelected.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.domain.language.LanguageModel

/**
 * @suppress
 */
class LanguageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning this does not notify the adapter, so the caller must trigger a refresh after
     * changing it.
     */
    var languages: List<LanguageModel> = listOf()

    var onLanguageSelected: ((LanguageModel) -> Unit)? = null
    var selectedLanguage: LanguageModel? = null

    override fun getItemCount(): Int = languages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        return ViewHolder(ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        holder as ViewHolder
        val languageModel = languages[position]

        holder.binding.languageLabel.text = languageModel.languageName
        // Compared with ==, so any model equal to the selection gets the check, not only the same
        // instance.
        if (languageModel == selectedLanguage) {
            holder.binding.checkedImage.visible()
        } else {
            holder.binding.checkedImage.gone()
        }

        holder.binding.root.onClick {
            selectedLanguage = languageModel
            // Rebinding every row moves the check off the previously selected row before the
            // callback runs.
            notifyDataSetChanged()

            onLanguageSelected?.invoke(languageModel)
        }
    }

    /**
     * @suppress
     */
    inner class ViewHolder(val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter get() = this@LanguageAdapter
    }
}
