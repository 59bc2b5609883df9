package com.jalmevex.mobile.repository.translations

import java.util.HashMap

/**
 * A plain HashMap from each key to a list of strings; unsynchronized.
 */
class Translations : HashMap<String,List<String>>()
