/*
 * Tapping either tab marks it selected, hides the other child fragment, and adds or shows its own.
 * onCreateView performs a click on the marketing tab, so that one appears first. Before each
 * switch, both references are read again from the child fragment manager by tag.
 */
package com.teldaren.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teldaren.R;
import com.teldaren.view.base.BaseFragment;
import com.teldaren.view.widget.TabView;

/**
 * Two tabs whose child fragments live in this fragment's child fragment manager under fixed tags.
 * Switching tabs hides one and shows the other instead of replacing it.
 */
public class MarketingFragment extends BaseFragment {

    /**
     * Tags under which the children are added and later looked up by findFragment.
     */
    private static final String WRITE_OFF_TAG = "write_off";
    private static final String MARKETING_TAG = "marketing_list";

    private MarketingListFragment marketingListFragment;
    private WriteOffFragment writeOffFragment;

    private Unbinder unbinder;

    @BindView(R.id.tabMarketing)
    TabView tabMarketing;
    @BindView(R.id.tabWriteoff)
    TabView tabWriteoff;

    public MarketingFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_marketing, container, false);
        
        unbinder = ButterKnife.bind(this, view);

        // Runs the bound click handler so the marketing list is added when the view is first
        // created.
        tabMarketing.performClick();

        return view;
    }

    @Override
    public void onDestroyView() {
        // The unbinder set in onCreateView clears the bound tab views and their click listeners
        // before the view goes away.
        unbinder.unbind();

        super.onDestroyView();
    }

    @OnClick(R.id.tabMarketing)
    public void onTabMarketingClicked() {
        tabMarketing.setSelected(true);
        tabWriteoff.setSelected(false);
        // Reading the fields from the manager first means a child already added under its tag is
        // shown again rather than added a second time.
        findFragment();
        hideFragment(writeOffFragment);
        if (null == marketingListFragment) {
            marketingListFragment = new MarketingListFragment();
            showFragment(marketingListFragment, true, MARKETING_TAG);
        } else {
            showFragment(marketingListFragment, false, MARKETING_TAG);
        }
    }

    private void findFragment() {
        marketingListFragment = (MarketingListFragment) getChildFragmentManager().findFragmentByTag(MARKETING_TAG);
        writeOffFragment = (WriteOffFragment) getChildFragmentManager().findFragmentByTag(WRITE_OFF_TAG);
    }

    @OnClick(R.id.tabWriteoff)
    public void onTabWriteOffClicked() {
        tabMarketing.setSelected(false);
        tabWriteoff.setSelected(true);
        findFragment();
        hideFragment(marketingListFragment);
        if (null == writeOffFragment) {
            writeOffFragment = new WriteOffFragment();
            showFragment(writeOffFragment, true, WRITE_OFF_TAG);
        } else {
            showFragment(writeOffFragment, false, WRITE_OFF_TAG);
        }
    }

    private void showFragment(Fragment fragment, boolean firstShow, String tag) {
        if (null != fragment) {
            // With firstShow the fragment is added into the container under its tag; otherwise it
            // is only unhidden. Each hide or show is its own committed transaction, and a null
            // fragment is ignored.
            if (firstShow)
                getChildFragmentManager().beginTransaction().add(R.id.caontainerInMarketing, fragment, tag).commit();
            else
                getChildFragmentManager().beginTransaction().show(fragment).commit();
        }
    }

    private void hideFragment(Fragment fragment) {
        if (null != fragment) {
            getChildFragmentManager().beginTransaction().hide(fragment).commit();
        }
    }
}
