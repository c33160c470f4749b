/*
 * Hosts fragments in one container and registers itself with AppController when created. The
 * options menu is built from HISTORY_TITLES with item ids 1 to 9. Picking an item stores that id
 * on AppController and then starts History.
 */
package com.calvirel.reseller;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.calvirel.reseller.ui.History.History;
import com.calvirel.reseller.ui.home.HomeFragment;

import app.telecom.api.Marker;
import app.telecom.model.AppController;

/**
 * Holds the screens of the app after login, starting with the home dashboard. Its menu opens the
 * history kinds.
 */
public class MainActivity extends AppCompatActivity implements Marker {
    /** History's titles, each at the history id less one. */
    public static final String[] HISTORY_TITLES = {"Card History", "Bill History", "Bank History", "Pendings",
            "Recharge History", "Payment Recived", "Payment History", "My Rates", "SMS History"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Hands AppController this activity as its Marker, before any fragment is loaded.
        AppController.getMyinstance().setMyinterface(this);
        // Only on a fresh start: after recreation the fragment manager restores the shown
        // fragment, and loading HomeFragment again would replace it.
        if (savedInstanceState == null) loadFragment(new HomeFragment());
    }

    public void loadFragment(Fragment fragment) {
        // replace drops whatever fragment main_container holds; commit is asynchronous, so the
        // swap appears only once the main looper runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids are index plus one, so "Card History" is id 1 and "SMS History" is id 9; the
        // order argument keeps the items in array order.
        for (int i = 0; i < HISTORY_TITLES.length; i++) menu.add(Menu.NONE, i + 1, i, HISTORY_TITLES[i]);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is a history kind, so the item id is passed straight through without
        // checking which one was picked.
        AppController.getMyinstance().setHistoryid(item.getItemId());
        startActivity(new Intent(this, History.class));
        return true;
    }
}
