package com.jalmevex.mobile.repository.translations

import java.util.HashMap
import unnamed.TranslationModel

/**
 * A plain HashMap from each key to its list of code and value pairs; unsynchronized.
 */
class Translations : HashMap<String,List<TranslationModel>>()
