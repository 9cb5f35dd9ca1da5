package com.cydevex.englishfull;

/**
 * Save tab: the text page of its tab arguments (title "save", text "save_msg").
 */
public class Record extends FragmentTextPage{
}
