package com.lordabex.salamshadi;

/**
 * The membership plans page at its premium plan section.
 */
public class PremiumActivity extends UrgentActivity {

    @Override
    protected String planSection() {
        return "premium";
    }
}
