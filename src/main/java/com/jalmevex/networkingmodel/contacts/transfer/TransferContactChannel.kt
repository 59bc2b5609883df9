/*
 * Defines the four channels that both transfer contact request and item types reference.
 */
package com.jalmevex.networkingmodel.contacts.transfer

enum class TransferContactChannel { INTERNAL, PESONET, INSTAPAY, CUSTOM }
