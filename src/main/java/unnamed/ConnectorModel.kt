package unnamed

import com.jalmevex.uicomponents.gloalslist.connector.Order

/**
 * @suppress
 */
data class ConnectorModel(
    val icon: Int,
    val order: Order
)
