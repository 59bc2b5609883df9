/*
 * Three integers for one instruction item; number and title are nullable.
 */
package unnamed

data class RuralNetInstructionItem(
    val number: Int?,
    val title: Int?,
    val text: Int)
