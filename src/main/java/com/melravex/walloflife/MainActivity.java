/*
 * Runs the main screen. It wires the layout's buttons, check boxes, interval spinner and four
 * overlay panels to small listener classes, restores settings into static fields, and starts
 * in-app billing setup. Settings live in static fields that other classes can read, and each
 * change is written back through savePreference. The billing helper is created in onCreate,
 * receives purchase results through onActivityResult, and is disposed and cleared in onDestroy.
 * The panels hide and restore the main controls through hideViews and showViews.
 */
package com.melravex.walloflife;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.melravex.walloflife.billing.ConsumeListener;
import com.melravex.walloflife.billing.IabHelper;
import com.melravex.walloflife.billing.InventoryListener;
import com.melravex.walloflife.billing.OnIabPurchaseFinishedListener;
import com.melravex.walloflife.billing.Purchase;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements AdapterView.OnItemSelectedListener {
    /**
     * Created in onCreate and set to null in onDestroy; InventoryQueryHandler treats null as a
     * sign that the activity has been torn down.
     */
    IabHelper iabHelper;
    Button actButton;
    Button deactButton;
    Button menuButton1;
    Button menuButton2;
    Button menuButton3;
    Button wallpaperButton;
    Button quoteButton;
    Button shareButton;
    /**
     * Seconds between changes, chosen with the spinner and saved under "key". The initial 10 lasts
     * only until loadPreferences replaces it with the stored value, or with 0 when nothing is
     * stored.
     */
    public static long interval = 10;
    public static int state = 0;
    /**
     * Static copies of stored flags and counters, filled by loadPreferences. Flags use 1 for on.
     * The three *Owned values are seeded to 5 on first run, and their buy buttons are disabled
     * once a value exceeds 44.
     */
    public static long checkOneOn = 0, checkTwoOn = 0, checkThreeOn = 0, checkFourOn = 0, wquotesOwned = 0, gquotesOwned = 0, mquotesOwned = 0, unlocked = 0, returned = 0, facebookEarned = 0, wallEarned = 0, twitterEarned = 0, started = 0, gquotesBought = 0, wquotesBought = 0, mquotesBought = 0;
    public static int spareInt1 = 0, spareInt2 = 0, spareInt3 = 0, spareInt4 = 0;
    TextView titleView;
    TextView infoText;
    CheckBox checkBox1;
    CheckBox checkBox2;
    CheckBox checkBox3;
    CheckBox checkBox4;
    Spinner intervalSpinner;
    ImageView infoButton;
    ImageView faqButton;
    ImageView exButton;
    ImageView exInfoButton;
    ImageView exHelpButton;
    ImageView exEarnButton;


    static final String SKU_GQUOTES = "gquotes";
    static final String SKU_WQUOTES = "wquotes";
    static final String SKU_MQUOTES = "mquotes";
    /**
     * Request code passed to launchPurchaseFlow for all three products.
     */
    static final int RC_REQUEST = 10001;
    
	/**
	 * Static accessor, so the state can be read without an instance of the activity.
	 */
	public static int getState() {
		return state;
	}
	/**
	 * Scans the services the system reports as running and matches them by fully qualified class
	 * name. onCreate uses it to restore the check boxes only while MyServices is running.
	 */
	private boolean isServiceRunning(Class<?> serviceClass) {
	    ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
	    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
	        if (serviceClass.getName().equals(service.service.getClassName())) {
	            return true;
	        }     
	    }
	    return false;
	}
	  
    final void showToast(String message) {
        int duration = Toast.LENGTH_LONG;
        Toast toast = Toast.makeText(this, message, duration);
        toast.show();
    }

    /**
     * Each field falls back to 0 when its key is missing. A fresh install therefore reads as every
     * flag off, nothing unlocked, an interval of 0 and zero counts, until onCreate seeds the
     * counts.
     */
    public void loadPreferences(){
    	SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    	interval = preferences.getLong("key", 0);
    	checkOneOn = preferences.getLong("ww", 0);
    	checkTwoOn = preferences.getLong("ww2", 0);
    	checkThreeOn = preferences.getLong("ww3", 0);
    	checkFourOn = preferences.getLong("ww4", 0);
    	gquotesOwned = preferences.getLong("ccg", 0);
    	wquotesOwned = preferences.getLong("cci", 0);
    	mquotesOwned = preferences.getLong("ccm", 0);    	
    	unlocked = preferences.getLong("unlock", 0);
    	started = preferences.getLong("st", 0);
    	returned = preferences.getLong("ret", 0);
     	facebookEarned = preferences.getLong("fb", 0);
     	twitterEarned = preferences.getLong("tw", 0);
     	wallEarned = preferences.getLong("wall", 0);
     }
    /**
     * Adds the prefix "Error: " and shows the message in an alert whose single OK button only
     * closes it.
     */
    void showError(String message) {
        showAlert("Error: " + message);
    }
    
    /**
     * Writes one long with a synchronous commit, so the value is on disk before the caller
     * continues. The matching static field is not changed here.
     */
    public void savePreference(String key, long value) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }
    
    // Reads the purchase's payload and accepts every purchase
    boolean consumePurchase(Purchase purchase) {
    	purchase.getDeveloperPayload();
    	return true;
    }
       
    void showAlert(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        
        bld.create().show();
    }
    /**
     * Hides the main controls while an overlay panel is open; showViews reverses this.
     */
    public void hideViews() {
    	menuButton1.setVisibility(View.GONE);
    	menuButton2.setVisibility(View.GONE);
    	menuButton3.setVisibility(View.GONE);
    	wallpaperButton.setVisibility(View.GONE);
    	checkBox1.setVisibility(View.GONE);
    	checkBox2.setVisibility(View.GONE);
    	checkBox3.setVisibility(View.GONE);
    	checkBox4.setVisibility(View.GONE);
    	intervalSpinner.setVisibility(View.GONE);
    	titleView.setVisibility(View.GONE);
    	infoText.setVisibility(View.GONE);
    	quoteButton.setVisibility(View.GONE);
    	shareButton.setVisibility(View.GONE);
    	actButton.setVisibility(View.GONE);
    	deactButton.setVisibility(View.GONE);
    	infoButton.setVisibility(View.GONE);
    	faqButton.setVisibility(View.GONE);
    }
    /**
     * Unlike hideViews, shows only one of the start and stop buttons: start when started is 0,
     * stop otherwise.
     */
    public void showViews(){
    	menuButton1.setVisibility(View.VISIBLE);
    	menuButton2.setVisibility(View.VISIBLE);
    	menuButton3.setVisibility(View.VISIBLE);
    	wallpaperButton.setVisibility(View.VISIBLE);
    	checkBox1.setVisibility(View.VISIBLE);
    	checkBox2.setVisibility(View.VISIBLE);
    	checkBox3.setVisibility(View.VISIBLE);
    	checkBox4.setVisibility(View.VISIBLE);
    	intervalSpinner.setVisibility(View.VISIBLE);
    	titleView.setVisibility(View.VISIBLE);
    	infoText.setVisibility(View.VISIBLE);
    	quoteButton.setVisibility(View.VISIBLE);
    	if (started == 0){
    	actButton.setVisibility(View.VISIBLE);
    	} else{
    	deactButton.setVisibility(View.VISIBLE);
    	}
    	infoButton.setVisibility(View.VISIBLE);
    	shareButton.setVisibility(View.VISIBLE);
    	faqButton.setVisibility(View.VISIBLE);
    }
    /**
     * Each buy method starts the purchase flow for one product with an empty payload; the outcome
     * goes to purchaseListener.
     */
    public void buyGquotes(){
    	iabHelper.launchPurchaseFlow(this, SKU_GQUOTES, RC_REQUEST, purchaseListener, "");    
    }
    public void buyWquotes(){
    	iabHelper.launchPurchaseFlow(this, SKU_WQUOTES, RC_REQUEST, purchaseListener, "");    
    }    
    public void buyMquotes(){
    	iabHelper.launchPurchaseFlow(this, SKU_MQUOTES, RC_REQUEST, purchaseListener, "");    
    }
    
    /**
     * Repeats the sold-out check made at the end of onCreate, looking the buttons up again. A
     * count of 45 or more disables a button; 44 does not.
     */
    public void disableSoldOutButtons(){
		if (gquotesOwned > 44){
			Button buyBtn = (Button) findViewById(R.id.buybtn1);
			buyBtn.setText("  Out of stock!  ");
			buyBtn.setEnabled(false);
		}
		if (wquotesOwned > 44){
			Button buyBtn = (Button) findViewById(R.id.buybtn3);
			buyBtn.setText("  Out of stock!  ");
			buyBtn.setEnabled(false);
		}
    	if (mquotesOwned > 44){
			Button buyBtn = (Button) findViewById(R.id.buybtn5);
			buyBtn.setText("  Out of stock!  ");
			buyBtn.setEnabled(false);
		}
    }
    
    // Callback for when a purchase is finished
    OnIabPurchaseFinishedListener purchaseListener = new PurchaseFinishedListener(this);
    
	/**
	 * Field initialisers run before onCreate, so these listeners capture the activity before any
	 * view or the billing helper exists.
	 */
	InventoryListener inventoryListener = new InventoryQueryHandler(this);
	ConsumeListener consumeListener = new ConsumeFinishedListener(this);
    
    

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Pass on the activity result to the helper for handling
    	if (iabHelper != null && !iabHelper.handleActivityResult(requestCode, resultCode, data)) {
    		// not handled, so handle it ourselves
    	    super.onActivityResult(requestCode, resultCode, data);
    	}
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, which is why these two calls
		// come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

		iabHelper = new IabHelper(this, base64EncodedPublicKey);
		iabHelper.enableDebugLogging(false);

		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		iabHelper.startSetup(new SetupFinishedListener(this));
    	// Runs every time this activity is created, so each recreation counts as a launch for the
    	// rating prompt.
    	AppRater.checkRatePrompt(this);

		actButton = (Button)findViewById(R.id.act);
		deactButton = (Button)findViewById(R.id.deact);
		menuButton1 = (Button)findViewById(R.id.btn1);
		menuButton2 = (Button)findViewById(R.id.btn2);
		menuButton3 = (Button)findViewById(R.id.btn3);
		wallpaperButton = (Button)findViewById(R.id.btn4);
		titleView = (TextView)findViewById(R.id.textView1);
		infoText = (TextView)findViewById(R.id.tv1);
		intervalSpinner= (Spinner)findViewById(R.id.spinner);
		checkBox1 = (CheckBox)findViewById(R.id.cb1);
		checkBox2 = (CheckBox)findViewById(R.id.cb2);
		checkBox3 = (CheckBox)findViewById(R.id.cb3);
		checkBox4 = (CheckBox)findViewById(R.id.cb4);
		// The four panels are inflated without a parent, added to the same RelativeLayout and
		// hidden. Each open or close listener then only has to toggle visibility.
		View buyPanel = getLayoutInflater().inflate(R.layout.buy, null);
		View infoPanel = getLayoutInflater().inflate(R.layout.info, null);
		View helpPanel = getLayoutInflater().inflate(R.layout.help, null);
		View sharePanel = getLayoutInflater().inflate(R.layout.share, null);
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.item);
		layout.addView(buyPanel);
		buyPanel.setVisibility(View.GONE);
		layout.addView(infoPanel);
		infoPanel.setVisibility(View.GONE);
		layout.addView(helpPanel);
		helpPanel.setVisibility(View.GONE);
		layout.addView(sharePanel);
		sharePanel.setVisibility(View.GONE);
		infoButton = (ImageView)findViewById(R.id.btninfo);
		faqButton = (ImageView)findViewById(R.id.btnfaq);
		exButton = (ImageView)findViewById(R.id.ex);
		exInfoButton = (ImageView)findViewById(R.id.exinfo);
		exHelpButton = (ImageView)findViewById(R.id.exhelp);
		exEarnButton = (ImageView)findViewById(R.id.exearn);
		quoteButton = (Button)findViewById(R.id.btnquote);
		quoteButton.setOnClickListener(new ShowBuyPanelClickListener(this, buyPanel));			
		infoButton.setOnClickListener(new ShowInfoPanelClickListener(this, infoPanel));			
		faqButton.setOnClickListener(new ShowHelpPanelClickListener(this, helpPanel));	
		exButton.setOnClickListener(new HideBuyPanelClickListener(this, buyPanel));				
		exInfoButton.setOnClickListener(new HideInfoPanelClickListener(this, infoPanel));
		exHelpButton.setOnClickListener(new CloseHelpListener(this, helpPanel));
		// Loaded after the views are found, because the unlocked flag and the counts below change
		// those views.
		loadPreferences();
		if(unlocked != 0){
		wallpaperButton.setText("My Wallpaper");
		wallpaperButton.setEnabled(true);
		checkBox4.setEnabled(true);
		wallpaperButton.setAlpha(1.0f);
		checkBox4.setAlpha(1.0f);	
		}
		// A stored 0 is treated as unset, so each count is seeded to 5 both on disk and in the
		// static field.
		if(gquotesOwned == 0){
			savePreference("ccg", 5);
			gquotesOwned = 5;
		}
		if( wquotesOwned == 0){
			savePreference("cci", 5);
			wquotesOwned = 5;
		}    	
		if( mquotesOwned == 0){
			savePreference("ccm", 5);
			mquotesOwned = 5;
		}
		// Check box state is restored from preferences only while the service runs; otherwise the
		// boxes keep their layout defaults. Only the value 1 counts as checked.
		if (isServiceRunning(MyServices.class)) {
			infoText.setVisibility(View.GONE);
			intervalSpinner.setVisibility(View.GONE);
			actButton.setVisibility(View.GONE);
			deactButton.setVisibility(View.VISIBLE);
			if (checkOneOn == 1){
				checkBox1.setChecked(true);
			} else {
				checkBox1.setChecked(false);
			}
			if (checkTwoOn == 1){
				checkBox2.setChecked(true);
			} else {
				checkBox2.setChecked(false);
			}	
			if (checkThreeOn == 1){
				checkBox3.setChecked(true);
			} else {
				checkBox3.setChecked(false);
			}	
			if (checkFourOn == 1){
				checkBox4.setChecked(true);
			} else {
				checkBox4.setChecked(false);
			}	
		}

		shareButton = (Button)findViewById(R.id.sh);
		shareButton.setOnClickListener(new OpenShareListener(this, sharePanel));		
		
		exEarnButton.setOnClickListener(new CloseShareListener(this, sharePanel));
		
    	// Two fonts from the app's assets: the second styles the title, the first styles the
    	// remaining text and buttons.
    	Typeface font = Typeface.createFromAsset( getAssets(), "fonts/Robot.ttf" );
    	Typeface fontStyle = Typeface.createFromAsset( getAssets(), "fonts/Simply.ttf" );
    	titleView.setTypeface(fontStyle);
    	infoText.setTypeface(font);
    	menuButton1.setTypeface(font);
    	menuButton1.setOnClickListener(new GalleryOneClickListener(this));
    	menuButton2.setTypeface(font);
    	menuButton2.setOnClickListener(new GalleryTwoClickListener(this));
    	menuButton3.setTypeface(font);
    	menuButton3.setOnClickListener(new GalleryThreeClickListener(this));
    	wallpaperButton.setTypeface(font);
    	wallpaperButton.setOnClickListener(new GalleryFourClickListener(this));
    	intervalSpinner.setOnItemSelectedListener(this);

		// Order matters: onItemSelected maps each position to seconds, so an entry added or moved
		// here must be matched in that switch.
		List<String> list = new ArrayList<String>();
		list.add("15 Seconds");
		list.add("30 Seconds");
		list.add("1 Minute");
		list.add("5 Minutes");
		list.add("15 Minutes");
		list.add("30 Minutes");
		list.add("1 Hour");
		list.add("3 Hours");
		list.add("12 Hours");
		list.add("24 Hours");
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				R.layout.drop, list);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		intervalSpinner.setAdapter(dataAdapter);	    	
    	actButton.setTypeface(font);
    	deactButton.setTypeface(font);
    	actButton.setOnClickListener(new SaveSettingsClickListener(this));
    	deactButton.setOnClickListener(new StopServiceClickListener(this));
        Button buyButton = (Button)findViewById(R.id.buybtn1);
    	buyButton.setOnClickListener(new BuyGquotesClickListener(this));		

        Button buyButton3 = (Button)findViewById(R.id.buybtn3);
    	buyButton3.setOnClickListener(new BuyWquotesClickListener(this));		

        Button buyButton5 = (Button)findViewById(R.id.buybtn5);
    	buyButton5.setOnClickListener(new BuyMquotesClickListener(this));	
    	
    	// Same threshold as disableSoldOutButtons: above 44, the product's button is relabelled
    	// and disabled.
    	if (gquotesOwned > 44){
			buyButton.setText("  Out of stock!  ");
			buyButton.setEnabled(false);
		}
		if (wquotesOwned > 44){
			buyButton3.setText("  Out of stock!  ");
			buyButton3.setEnabled(false);
		}
    	if (mquotesOwned > 44){
			buyButton5.setText("  Out of stock!  ");
			buyButton5.setEnabled(false);
		}
    	
    	final Button tweetButton = (Button) findViewById(R.id.btntw);
		tweetButton.setOnClickListener(new TwitterButtonClickListener(this, tweetButton));
    	final Button wallButton = (Button) findViewById(R.id.btnwall);    	
		wallButton.setOnClickListener(new PlayStoreButtonClickListener(this, wallButton));
    	final Button fbButton = (Button) findViewById(R.id.btnfb);
		fbButton.setOnClickListener(new FacebookButtonClickListener(this, fbButton));

		// Each one-time reward button is disabled only when its earned flag is exactly 1.
		if (facebookEarned == 1){
			fbButton.setText("Already Earned.");
			fbButton.setEnabled(false);    		
		}
		if (twitterEarned == 1) {
			tweetButton.setText("Already Earned.");
			tweetButton.setEnabled(false);
		}
		if (wallEarned == 1){
			wallButton.setText("Already Earned.");
			wallButton.setEnabled(false);    		
		}
		
		
	  }
    
	  // We're being destroyed. It's important to dispose of the helper here!
	  @Override
	  public void onDestroy() {
	    super.onDestroy();

	    if (iabHelper != null) iabHelper.dispose();
	    // Cleared after dispose so that later billing callbacks find null and return early.
	    iabHelper = null;
	  }
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	/**
	 * Converts the spinner position to seconds and saves the result at once under "key". For
	 * example, position 3 ("5 Minutes") gives 300. An unexpected position keeps the previous
	 * interval but still saves it.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		switch(pos){
		case 0:
			interval = 15;
			break;
		case 1:
			interval = 30;
			break;
		case 2:
			interval = 60;
			break;
		case 3:
			interval = 300;
			break;
		case 4:
			interval = 900;
			break;
		case 5:
			interval = 1800;
			break;
		case 6:
			interval = 3600;
			break;
		case 7:
			interval = 10800;
			break;
		case 8:
			interval = 43200;
			break;
		case 9:
			interval = 86400;
			break;
		default:
			break;
		}
		savePreference("key", interval);
	}
}
