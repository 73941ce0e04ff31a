/*
 * Feeds a pager one PageFragment for each entry in a list of image resource ids. The list size is
 * the page count, and each page gets the Integer at its position.
 */
package com.melravex.walloflife;

import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class PageAdapter extends FragmentStatePagerAdapter {

    // Here we store the ids of the images to back the page          
    private List pageIds;
    
    public PageAdapter(android.support.v4.app.FragmentManager fm, List pageIds) {
        super(fm);
        // The list is kept by reference, so later changes to it alter what the pager shows.
        this.pageIds = pageIds;
    }

    // This method is called to retrieve the page at the given position
    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        // Here we create a new fragment PageFragment which is loaded with the 
        // information necessary to display the page
        return PageFragment.newInstance((Integer)pageIds.get(position));
    }

    // This returns the page count used by the adapter
    @Override
    public int getCount() {
        return pageIds.size();
    }
}
