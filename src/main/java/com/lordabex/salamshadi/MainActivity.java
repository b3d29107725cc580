/*
 * Sets up the toolbar and drawer, fills the drawer menu in code with nine entries, and routes each
 * drawer tap through showScreen, which swaps a fragment into fragmentLayout. The options menu
 * depends on login state: onCreateOptionsMenu reads the stored session, and onResume invalidates
 * the menu so it is rebuilt after LoginActivity or MyAccountDisplayActivity change that session.
 * Three drawer screens share ListPageFragment and differ only in the constant passed to
 * newInstance.
 */
package com.lordabex.salamshadi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.lordabex.salamshadi.Fragments.AdvanceSearchFragment;
import com.lordabex.salamshadi.Fragments.ContactUsFragment;
import com.lordabex.salamshadi.Fragments.ContactUsUSAFragment;
import com.lordabex.salamshadi.Fragments.HomeFragment;
import com.lordabex.salamshadi.Fragments.ListPageFragment;
import com.lordabex.salamshadi.Fragments.UrgentProposalFragment;
import com.lordabex.salamshadi.Fragments.UrgentProposalGroomFragment;
import com.google.android.material.navigation.NavigationView;

/**
 * The launcher. Its drawer shows the app's screens in fragmentLayout; its menu opens log in,
 * search by profile id and my account.
 */
public class MainActivity extends AppCompatActivity {

    DrawerLayout drawerLayout;
    NavigationView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.navigationView);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // Matches the hamburger icon to the drawer's current open or closed state once the toggle
        // is attached.
        toggle.syncState();

        Menu drawer = navigationView.getMenu();
        // The ids added here are the ones showScreen switches on, so a new entry needs a case
        // there too or it opens Home.
        drawer.add(0, R.id.home, 0, "Home");
        drawer.add(0, R.id.advanceSearch, 0, "Advanced Search");
        drawer.add(0, R.id.urgentProposalBride, 0, "Urgent Bride Proposals");
        drawer.add(0, R.id.urgentProposalGroom, 0, "Urgent Groom Proposals");
        drawer.add(0, R.id.membershipPlans, 0, "Membership Plans");
        drawer.add(0, R.id.tvProgram, 0, "TV Programmes");
        drawer.add(0, R.id.about, 0, "About Us");
        drawer.add(0, R.id.contact, 0, "Contact Us");
        drawer.add(0, R.id.contactUSA, 0, "Contact Us (USA)");
        navigationView.setNavigationItemSelectedListener(item -> {
            showScreen(item.getItemId());
            // Returning true marks the tapped item as selected in the drawer.
            drawerLayout.closeDrawers();
            return true;
        });
        // On recreation the fragment manager restores the shown fragment itself. Replacing it
        // again here would load Home over the screen that was open.
        if (savedInstanceState == null) {
            showScreen(R.id.home);
        }
    }

    private void showScreen(int itemId) {
        Fragment fragment;
        switch (itemId) {
            case R.id.advanceSearch:
                fragment = new AdvanceSearchFragment();
                break;
            case R.id.urgentProposalBride:
                fragment = new UrgentProposalFragment();
                break;
            case R.id.urgentProposalGroom:
                fragment = new UrgentProposalGroomFragment();
                break;
            case R.id.membershipPlans:
                fragment = ListPageFragment.newInstance(ListPageFragment.MEMBERSHIP_PLANS);
                break;
            case R.id.tvProgram:
                fragment = ListPageFragment.newInstance(ListPageFragment.TV_PROGRAM);
                break;
            case R.id.about:
                fragment = ListPageFragment.newInstance(ListPageFragment.ABOUT_US);
                break;
            case R.id.contact:
                fragment = new ContactUsFragment();
                break;
            case R.id.contactUSA:
                fragment = new ContactUsUSAFragment();
                break;
            // R.id.home and any id without a case of its own both land here.
            default:
                fragment = new HomeFragment();
        }
        // No back stack entry is added, so pressing back leaves the activity instead of returning
        // to the previous drawer screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The literal "session" is the logged-out value, as in the other screens.
        SharedPreferences sharedPref = getSharedPreferences("UserDetails", Context.MODE_PRIVATE);
        // Example: a stored session "abc" makes loggedIn true, showing My Account and hiding log
        // in; no stored value gives the default and so false.
        boolean loggedIn = !sharedPref.getString("session", "session").equals("session");
        menu.findItem(R.id.action_registration).setVisible(!loggedIn);
        menu.findItem(R.id.action_MyAccount).setVisible(loggedIn);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The log in and My Account items were shown or hidden in onCreateOptionsMenu, so each
            // is tapped only in its matching login state.
            case R.id.action_registration:
                startActivity(new Intent(this, LoginActivity.class));
                return true;
            case R.id.action_Search:
                startActivity(new Intent(this, SearchProfileActivity.class));
                return true;
            case R.id.action_MyAccount:
                startActivity(new Intent(this, MyAccountDisplayActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forces onCreateOptionsMenu to run again, since another activity may have changed the
        // session while this one was paused.
        invalidateOptionsMenu();
    }
}
