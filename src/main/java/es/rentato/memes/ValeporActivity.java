/*
 * Main screen where the user swipes through 61 pictures, types a caption and opens the chosen
 * picture on the photo screen. onCreate loads the ad, starts analytics, fills the per-page color
 * tables, wires the pager to ImagePagerAdapter and PageChangeListener, and hooks the open button
 * to OpenPhotoClickListener. Those helper classes reach this activity through the package-private
 * fields pager, textInput, pageCounter, textColors, pageCount and context. Finally it pads the
 * right side of the page counter by the width left beside the centred picture.
 */
package es.rentato.memes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.ads.AdView;
import com.google.ads.AdRequest;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class ValeporActivity extends Activity { 
    
	/**
	 * One tracker session for each activity instance, dispatched and stopped in onDestroy.
	 */
	private static GoogleAnalyticsTracker tracker;
	/**
	 * Must agree with ImagePagerAdapter's page count; it also sizes both color arrays.
	 */
	final int pageCount = 61;
	private ImagePagerAdapter adapter;
	TextView pageCounter;
	/**
	 * Filled below with the same values as Foto's caption colors.
	 */
	private int[] backgroundColors;
	/**
	 * Counter text color for each zero-based page, read by PageChangeListener.
	 */
	int[] textColors;
	ViewPager pager;
	EditText textInput;
	 // Declare our View variable
	private AdView adView;
	/**
	 * Set to this before the adapter is created, since the adapter builds its ImageViews with it.
	 */
	Context context;
	
	

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        // Look up the AdView as a resource and load a request.
        adView = (AdView)this.findViewById(R.id.Publicidad);
        AdRequest adRequest = new AdRequest();
        // Marks the emulator as a test device.
        adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
        adView.loadAd(adRequest);
        
        // Keeps the soft keyboard hidden when the screen opens, even though the screen has a text
        // field.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        
       	// Logs the screen view and a start event as soon as the session begins.
       	tracker = GoogleAnalyticsTracker.getInstance();
       	tracker.startNewSession("UA-00000000-0", this);
        tracker.trackPageView("/actividad_inicial");
       	tracker.trackEvent("MEMES", "INICIO", "INICIO", 1);
       	
       	backgroundColors = new int[pageCount];
       	textColors = new int[pageCount];
       	
       	// Most pages have the same color in both arrays. They differ only at indices 2, 8, 9, 12,
       	// 18, 20, 27 and 32, where the counter is red or white while the background entry is
       	// black.
       	backgroundColors[0] = Color.RED;
       	textColors[0] = Color.RED;
       	
       	backgroundColors[1] = Color.BLACK;
       	textColors[1] = Color.BLACK;
       	
       	backgroundColors[2] = Color.BLACK;
       	textColors[2] = Color.RED;
       	
       	backgroundColors[3] = Color.BLACK;
       	textColors[3] = Color.BLACK;
        
       	backgroundColors[4] = Color.BLACK;
       	textColors[4] = Color.BLACK;
     	   
     	backgroundColors[5] = Color.BLACK;
     	textColors[5] = Color.BLACK;
     	   
     	backgroundColors[6] = Color.RED;
     	textColors[6] = Color.RED;
     	   
     	backgroundColors[7] = Color.BLACK;
     	textColors[7] = Color.BLACK;
     	  
     	backgroundColors[8] = Color.BLACK;
     	textColors[8] = Color.RED;
     	 
     	backgroundColors[9] = Color.BLACK;
     	textColors[9] = Color.WHITE;
        
        backgroundColors[10] = Color.BLACK;
     	textColors[10] = Color.BLACK;
     	   
     	backgroundColors[11] = Color.BLACK;
     	textColors[11] = Color.BLACK;
     	   
     	backgroundColors[12] = Color.BLACK;
     	textColors[12] = Color.RED;
     	   
     	backgroundColors[13] = Color.BLACK;
     	textColors[13] = Color.BLACK;
     	  
     	backgroundColors[14] = Color.BLACK;
     	textColors[14] = Color.BLACK;
     	 
     	backgroundColors[15] = Color.BLACK;
     	textColors[15] = Color.BLACK;
        
        backgroundColors[16] = Color.WHITE;
     	textColors[16] = Color.WHITE;
     	   
     	backgroundColors[17] = Color.BLACK;
     	textColors[17] = Color.BLACK;
     	   
     	backgroundColors[18] = Color.BLACK;
     	textColors[18] = Color.WHITE;
     	   
     	backgroundColors[19] = Color.BLACK;
     	textColors[19] = Color.BLACK;
     	  
     	backgroundColors[20] = Color.BLACK;
     	textColors[20] = Color.RED;
     	 
     	backgroundColors[21] = Color.BLACK;
     	textColors[21] = Color.BLACK;

     	backgroundColors[22] = Color.BLACK;
     	textColors[22] = Color.BLACK;
     	   
     	backgroundColors[23] = Color.BLACK;
     	textColors[23] = Color.BLACK;
     	   
     	backgroundColors[24] = Color.BLACK;
     	textColors[24] = Color.BLACK;
     	  
     	backgroundColors[25] = Color.BLACK;
     	textColors[25] = Color.BLACK;
     	 
     	backgroundColors[26] = Color.BLACK;
     	textColors[26] = Color.BLACK;
     	 
     	backgroundColors[27] = Color.BLACK;
    	textColors[27] = Color.WHITE;
        
        backgroundColors[28] = Color.BLACK;
     	textColors[28] = Color.BLACK;
     	   
     	backgroundColors[29] = Color.BLACK;
     	textColors[29] = Color.BLACK;
     	   
     	backgroundColors[30] = Color.BLACK;
     	textColors[30] = Color.BLACK;
     	   
     	backgroundColors[31] = Color.BLACK;
     	textColors[31] = Color.BLACK;
     	  
     	backgroundColors[32] = Color.BLACK;
     	textColors[32] = Color.WHITE;
     	 
     	backgroundColors[33] = Color.BLACK;
     	textColors[33] = Color.BLACK;
        
        backgroundColors[34] = Color.BLACK;
     	textColors[34] = Color.BLACK;
     	   
     	backgroundColors[35] = Color.BLACK;
     	textColors[35] = Color.BLACK;
     	   
     	backgroundColors[36] = Color.BLACK;
     	textColors[36] = Color.BLACK;
     	   
     	backgroundColors[37] = Color.BLACK;
     	textColors[37] = Color.BLACK;
     	  
     	backgroundColors[38] = Color.BLACK;
     	textColors[38] = Color.BLACK;
     	 
     	backgroundColors[39] = Color.BLACK;
     	textColors[39] = Color.BLACK;
     	 
     	backgroundColors[40] = Color.WHITE;
    	textColors[40] = Color.WHITE;
        
        backgroundColors[41] = Color.BLACK;
     	textColors[41] = Color.BLACK;
     	   
     	backgroundColors[42] = Color.BLACK;
     	textColors[42] = Color.BLACK;
     	   
     	backgroundColors[43] = Color.BLACK;
     	textColors[43] = Color.BLACK;
     	   
     	backgroundColors[44] = Color.BLACK;
     	textColors[44] = Color.BLACK;
     	  
     	backgroundColors[45] = Color.WHITE;
     	textColors[45] = Color.WHITE;
        
        backgroundColors[46] = Color.BLACK;
     	textColors[46] = Color.BLACK;
     	   
     	backgroundColors[47] = Color.BLACK;
     	textColors[47] = Color.BLACK;
     	   
     	backgroundColors[48] = Color.BLACK;
     	textColors[48] = Color.BLACK;
     	   
     	backgroundColors[49] = Color.RED;
     	textColors[49] = Color.RED;
     	  
     	backgroundColors[50] = Color.BLACK;
     	textColors[50] = Color.BLACK;
     	 
     	backgroundColors[51] = Color.BLACK;
     	textColors[51] = Color.BLACK;
        
        backgroundColors[52] = Color.BLACK;
     	textColors[52] = Color.BLACK;
     	   
     	backgroundColors[53] = Color.BLACK;
     	textColors[53] = Color.BLACK;
     	   
     	backgroundColors[54] = Color.BLACK;
     	textColors[54] = Color.BLACK;
     	   
     	backgroundColors[55] = Color.WHITE;
     	textColors[55] = Color.WHITE;
     	  
     	backgroundColors[56] = Color.BLACK;
     	textColors[56] = Color.BLACK;
     	 
     	backgroundColors[57] = Color.BLACK;
     	textColors[57] = Color.BLACK;
        
        backgroundColors[58] = Color.RED;
     	textColors[58] = Color.RED;
     	   
     	backgroundColors[59] = Color.BLACK;
     	textColors[59] = Color.BLACK;
     	   
     	backgroundColors[60] = Color.BLACK;
     	textColors[60] = Color.BLACK;
     	   
       	pageCounter = (TextView) findViewById(R.id.paginacion);
       	// Set for page 0 by hand, because the page change listener runs only when a page is
       	// selected, not for the initial page.
       	pageCounter.setText(String.valueOf(1) + "/" + String.valueOf(pageCount));
       	pageCounter.setTextColor(textColors[0]);
        
        context = this;
        adapter = new ImagePagerAdapter(this);

        // Set up our ViewPager
        pager = (ViewPager)this.findViewById(R.id.imagenCentral);
        // The listener registered next then updates the counter on every page change.
        pager.setAdapter(adapter);
         
        // Subscribe to ViewPager page change events
        pager.setOnPageChangeListener(new PageChangeListener(this));
        
        //set fonts
        Typeface fuente = Typeface.createFromAsset(this.getAssets(), "fonts/jopea302.ttf");
         

		 // Uses the same asset font that Foto draws captions with.
		 textInput = (EditText) findViewById(R.id.texto);
		 textInput.setTypeface(fuente);

        
        
        final ImageButton openButton = (ImageButton) findViewById(R.id.boton1);
        // The listener reads pager and textInput at click time, so it sends whatever is current
        // then.
        openButton.setOnClickListener(new OpenPhotoClickListener(this));
        
        //Resize
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Screen size in pixels.
        int widthScreen = display.getWidth();  // ancho
        int heightScreen = display.getHeight();  // alto
        float scale = this.getApplicationContext().getResources().getDisplayMetrics().density;
        float densidad = this.getResources().getDisplayMetrics().densityDpi;
        // densityDpi times density, which is divided by densityDpi again below.
        float densidadEscalada = densidad * scale;


		// The dpi cancels out, so factor equals the density: 2.0 on a density-2.0 screen.
		float factor = densidadEscalada / densidad;

        // 112 dp in pixels, 224 at density 2.0, subtracted from the screen height below.
        int alturaAplazar = (int) (112 * factor);
        
        // Scales the height left over by 641/404 to get a width. With a 1280 x 800 px screen at
        // density 2.0, (800 - 224) * 641 / 404 gives 913 after integer division.
        int anchoImgCentral = (heightScreen - alturaAplazar) * 641 / 404; 
        // Half of the width left over: (1280 - 913) / 2 = 183.
        int diferenciaaMedias = (widthScreen - anchoImgCentral)/2;
        
        // Adds 10 dp, giving 183 + 20 = 203 px of right padding for the counter.
        int padder = diferenciaaMedias + (int) (10 * factor);
        pageCounter.setPadding(0, 0, padder, 0);
        
        
        
    }

    @Override
    protected void onDestroy() {
            // Sends queued hits before the activity and the session end.
            tracker.dispatch();
            super.onDestroy();
    		tracker.stopSession();	
    }

    @Override
    public void onResume() {
        
    	super.onResume();
    	// Puts the cursor after the last character so typing continues the caption, including
    	// after returning from the photo screen.
    	textInput.setSelection(textInput.getText().length(),textInput.getText().length());
        
    }
    
   
}
