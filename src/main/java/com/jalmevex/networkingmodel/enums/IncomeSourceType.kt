/*
 * Defines nine fixed kinds of income source as enum constants.
 */
package com.jalmevex.networkingmodel.enums

enum class IncomeSourceType {
    SALARY, BUSINESS, OTHER, ALLOWANCE, REMITTANCE, PENSION, DEPED, SSS, OTHER_BANK_ACCOUNTS
}
