package unnamed

class ItemSelectionListener(val viewModel: ValueEmitter) : ItemSelector.Listener {

    /**
     * Emits a model for the selected id with its second field left null.
     */
    override fun onIdSelected(id: Long) {
        viewModel.emit(ImageUploadProgressModel(id, null))
    }

}
