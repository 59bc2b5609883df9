/*
 * Pushes each selected id to a Flowable emitter as an ImageUploadProgressModel with a null second
 * value.
 */
package unnamed

import io.reactivex.FlowableEmitter

class ItemSelectionListener(val viewModel: FlowableEmitter<ImageUploadProgressModel>) : ItemSelector.Listener {

    override fun onIdSelected(id: Long) {
        viewModel.onNext(ImageUploadProgressModel(id, null))
    }

}
