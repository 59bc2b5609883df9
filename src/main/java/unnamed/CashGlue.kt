package unnamed

import com.jalmevex.uicomponents.topbar.TopBarView

// Shared spellings that the cash screens call, each over the fullest existing member.

fun TopBarView.setTitle(title: String) { this.title = title }
fun CurrencyFormatter.decimalSeparator(): Char = getDecimalSeparator()
