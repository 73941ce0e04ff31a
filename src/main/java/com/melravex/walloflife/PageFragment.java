/*
 * Shows one image per page. newInstance stores the drawable id in the fragment's arguments,
 * onCreate reads it back into imageSource, and onViewCreated sets it on the page's ImageView.
 * Keeping the id in the arguments, not only in a field, lets the id survive when the system
 * recreates the fragment.
 */
package com.melravex.walloflife;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class PageFragment extends android.support.v4.app.Fragment {
    
    // Here we store the id of the image to back the page
    private int imageSource;
    /**
     * Decoded in onViewCreated and recycled in onDestroyView. The two steps must stay paired,
     * because onDestroyView calls recycle on this field without a null check.
     */
    private Bitmap bitmap;
    
    // Here we create a new instance of the PageFragment with an id representing
    // the image to display 
    public static PageFragment newInstance(int imageSource) {
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        args.putInt("image_source", imageSource);
        fragment.setArguments(args);
        return fragment;
    }

    // Inflates the page layout
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_page, container, false);
    }

    // This method retrieves the imageSource set in an instance of the page and 
    // loads it into the image view  
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imageview = (ImageView) view.findViewById(R.id.image);
        
	    BitmapFactory.Options options = new BitmapFactory.Options();
	    // A sample size of 4 decodes at a quarter of the width and height. For example, a
	    // 2000×1600 image becomes 500×400, one sixteenth of the pixels.
	    options.inSampleSize = 4;
	    options.inDither=false;
	    bitmap = BitmapFactory.decodeResource(getResources(), imageSource, options);
        imageview.setImageResource(imageSource);
    }

    // Reads the image id from the fragment's arguments
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageSource = getArguments().getInt("image_source");
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the bitmap decoded for this view and drops the reference; a new one is decoded if
        // the view is created again.
        bitmap.recycle();
        bitmap = null;
    }    
}
