package com.velvifen.contacts.ui.contact_request;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvifen.kapp.R;

import java.io.Serializable;

import app.contacts.requests.ReceivedRequestsFragment;
import app.contacts.requests.ui.ContactRequestsBackListener;
import contact.request.viewmodel.SentRequestsFragment;

/**
 * Two tabs: contact requests this user received (accept, reject) and the ones they sent (cancel,
 * re-send). Each tab title carries its pending count; the fragments write the count into
 * requestCount and then ask for their own tab to be refreshed.
 */
public class ContactRequestsActivity extends AppCompatActivity {

    public int requestCount;

    private TabLayout tabLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_requests);

        Toolbar toolbar = findViewById(R.id.toolbar_contact_requests);
        toolbar.setNavigationOnClickListener(new ContactRequestsBackListener(this));

        ViewPager viewPager = findViewById(R.id.vp_contact_requests);
        viewPager.setAdapter(new RequestsPagerAdapter(getSupportFragmentManager()));
        tabLayout = findViewById(R.id.tab_contact_requests);
        tabLayout.setupWithViewPager(viewPager);

        // The counts the account screen already knows; an extra that is not an Integer (the
        // account was not loaded yet) leaves the plain title.
        Serializable received = getIntent().getSerializableExtra("bundle_received");
        if (received instanceof Integer) {
            requestCount = (Integer) received;
            refreshRequestCount();
        }
        Serializable sent = getIntent().getSerializableExtra("bundle_sent");
        if (sent instanceof Integer) {
            requestCount = (Integer) sent;
            updateRequestCount();
        }

        // Each tab loads its first page once its views and view model exist.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v,
                                              @Nullable Bundle savedInstanceState) {
                if (f instanceof ReceivedRequestsFragment) {
                    ((ReceivedRequestsFragment) f).onLoadMore();
                } else if (f instanceof SentRequestsFragment) {
                    ((SentRequestsFragment) f).onLoadMore();
                }
            }
        }, false);
    }

    /** Shows requestCount on the received tab. */
    public void refreshRequestCount() {
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null) tab.setText(getString(R.string.tab_received_requests_count, requestCount));
    }

    /** Shows requestCount on the sent tab. */
    public void updateRequestCount() {
        TabLayout.Tab tab = tabLayout.getTabAt(1);
        if (tab != null) tab.setText(getString(R.string.tab_sent_requests_count, requestCount));
    }

    private final class RequestsPagerAdapter extends FragmentPagerAdapter {

        RequestsPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return position == 0 ? new ReceivedRequestsFragment() : new SentRequestsFragment();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.tab_received_requests : R.string.tab_sent_requests);
        }
    }
}
