// Stand-in for the fast-scroll library's FastScroller (not served by the registries here): only
// the adapter interface that the app's lists implement.
package com.l4digital.fastscroll

class FastScroller {
    /**
     * Gives the text that the fast-scroll bubble shows for a position.
     */
    interface SectionIndexer {
        fun getSectionText(position: Int): CharSequence
    }
}
