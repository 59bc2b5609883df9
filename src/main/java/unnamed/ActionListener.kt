package unnamed

public interface ActionListener {
   /**
    * onItemChosen carries the chosen PlanDuration; onConfirm and onCancel carry no data.
    */
   fun onItemChosen(plan: PlanDuration)
   fun onConfirm()
   fun onCancel()
}
