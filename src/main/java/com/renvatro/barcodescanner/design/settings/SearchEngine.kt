/*
 * Enumerates six search engine choices; declaration order fixes each constant's ordinal.
 */
package com.renvatro.barcodescanner.design.settings

enum class SearchEngine {
    Google, Bing, Yahoo, DuckDuckGo, Ecosia, Yandex
}
