/*
 * Where a goal sits in its list, which decides the connector lines ConnectorLayout draws.
 */
package com.jalmevex.uicomponents.gloalslist.connector

enum class Order {
    FIRST,
    LAST,
    MIDDLE,
    SINGLE
}
