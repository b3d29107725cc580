package com.lordabex.salamshadi;

/**
 * The membership plans page at its basic plan section.
 */
public class BasicActivity extends UrgentActivity {

    @Override
    protected String planSection() {
        return "basic";
    }
}
