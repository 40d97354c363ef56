/*
 * Shows one meme picture with the user's caption painted onto it, plus close and share buttons.
 * onCreate reads the picture number and caption from the launching intent, normalises and
 * word-wraps the caption into textLines, then drawCaption decodes the numbered drawable, copies it
 * to a mutable bitmap and draws each line in that picture's color. The finished bitmap stays in
 * the bitmap field, where the share listener reads it, and is recycled in onDestroy. The analytics
 * tracker is static so the share listener can log events through it while this activity is alive.
 */
package es.rentato.memes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.ads.AdView;
import com.google.ads.AdRequest;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.util.ArrayList;

public class Foto extends Activity {
	
	/**
	 * Set in each onCreate and read by ShareClickListener through the class; dispatched and
	 * stopped in onDestroy.
	 */
	public static GoogleAnalyticsTracker tracker;
    private AdView adView;
	
	/**
	 * Wrapped caption lines, built in onCreate before drawCaption reads them; always holds at
	 * least one entry, which may be empty.
	 */
	private ArrayList<String> textLines;
	/**
	 * Caption color per picture, indexed by photoId - 1.
	 */
	private int[] colors;
	private String text="";
	/**
	 * One-based picture number from the intent; 0 when the extra is absent.
	 */
	Integer photoId;
	/**
	 * Captioned mutable copy of the picture, shared with ShareClickListener and recycled on
	 * destroy.
	 */
	Bitmap bitmap;
	private ImageView photoView;
	
	/**
	 * Needs photoId, textLines, colors and photoView to be set first, which onCreate does before
	 * calling it. Positions are given in dp and multiplied by the display density, so at density
	 * 2.0 the text starts 80 px from the left edge.
	 */
	private void drawCaption() {
		// custom fonts
		Typeface fuente = Typeface.createFromAsset(this.getAssets(), "fonts/jopea302.ttf");
		
        //load an image
        float scale = this.getApplicationContext().getResources().getDisplayMetrics().density;
        // Resolves the drawable by name, so picture 7 maps to the resource named imagen7.
        int imageResId = this.getResources().getIdentifier("imagen" + photoId, "drawable","es.rentato.memes");
        bitmap = BitmapFactory.decodeResource(getResources(),
                        imageResId
                        );
        // A decoded bitmap may report a null config, but copy needs a real one, so this falls back
        // to 32-bit ARGB.
        Bitmap.Config bitmapConfig = bitmap.getConfig(); 
        if(bitmapConfig == null) { 
        	
        	bitmapConfig = Bitmap.Config.ARGB_8888; 
        } 
        // Resources decode to immutable bitmaps, and a Canvas can only draw into a mutable one,
        // hence the copy.
        bitmap = bitmap.copy(bitmapConfig, true);
        
        Canvas canvas = new Canvas(bitmap);

		Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(35 * scale);
        textPaint.setTypeface(fuente);
		// the more lines, the higher the first one starts
		int offsetYPx;
		// First baseline in dp is 175 for one line and 10 less for each extra line, down to 95 for
		// nine lines; ten or more lines start at 70. Taller captions therefore start higher.
		if(textLines.size()==1){
			
			  offsetYPx = 175;
		}else if(textLines.size()==2){
			
			  offsetYPx = 165;
		}else if(textLines.size()==3){
			
			  offsetYPx = 155;
		}else if(textLines.size()==4){
			
			  offsetYPx = 145;
		}else if(textLines.size()==5){
			
			  offsetYPx = 135;
		}else if(textLines.size()==6){
			
			  offsetYPx = 125;
		}else if(textLines.size()==7){
			
			  offsetYPx = 115;
		}else if(textLines.size()==8){
			
			  offsetYPx = 105;
		}else if(textLines.size()==9){
			
			  offsetYPx = 95;
		}else if(textLines.size()==10){
			
			  offsetYPx = 70;
		}else if(textLines.size()==11){
			
			  offsetYPx = 70;
		}else {
			
			  offsetYPx = 70;
		}
		int cuenta=1;
		for (String linea : textLines) {
			// Each drawn line replaces the initial white 35 dp paint with the picture's color at
			// 19 dp.
			if (cuenta < 11 ){
				textPaint.setColor(colors[photoId - 1]);
				textPaint.setTextSize(19 * scale);
				canvas.drawText(linea,  (40 * scale), (offsetYPx * scale), textPaint);
				// Lines are 30 dp apart: with three lines at density 2.0 the baselines fall at
				// 310, 370 and 430 px.
				offsetYPx+=30;
			}
			cuenta++;

		}

		// Shows the captioned copy instead of the plain resource.
		photoView.setImageBitmap(bitmap);
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
    
		super.onCreate(savedInstanceState);

		setContentView(R.layout.foto);
		
		// Look up the AdView as a resource and load a request.
	     adView = (AdView)this.findViewById(R.id.Publicidad2);
	     AdRequest adRequest = new AdRequest();
         // Marks the emulator as a test device for this ad request.
         adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
	     adView.loadAd(adRequest);

		Intent intent=getIntent();
		photoId = intent.getIntExtra("idfoto", 0);
		text= intent.getStringExtra("texto");   
		// A missing caption extra is treated as empty so the trimming below always has a string to
		// work on.
		if (text==null){
			text = "";
		}
		
		//GoogleAnalytics
		tracker = GoogleAnalyticsTracker.getInstance();
		tracker.startNewSession("UA-00000000-0", this);
		tracker.trackPageView("/actividad_foto");
		
		//obtengo la lista de colores
		colors = new int[61];
		 // Same 61 values as ValeporActivity's backgroundColors, one per picture.
		 colors[0] = Color.RED;
		 colors[1] = Color.BLACK;
		 colors[2] = Color.BLACK;
		 colors[3] = Color.BLACK;
		 colors[4] = Color.BLACK;
		 colors[5] = Color.BLACK;
		 colors[6] = Color.RED;
		 colors[7] = Color.BLACK;
		 colors[8] = Color.BLACK;
		 colors[9] = Color.BLACK;
		 colors[10] = Color.BLACK;
		 colors[11] = Color.BLACK;
		 colors[12] = Color.BLACK;
		 colors[13] = Color.BLACK;
		 colors[14] = Color.BLACK;
		 colors[15] = Color.BLACK;
		 colors[16] = Color.WHITE;
		 colors[17] = Color.BLACK;
		 colors[18] = Color.BLACK;
		 colors[19] = Color.BLACK;
		 colors[20] = Color.BLACK;
		 colors[21] = Color.BLACK;
		 colors[22] = Color.BLACK;
		 colors[23] = Color.BLACK;
		 colors[24] = Color.BLACK;
		 colors[25] = Color.BLACK;
		 colors[26] = Color.BLACK;
		 colors[27] = Color.BLACK;
		 colors[28] = Color.BLACK;
		 colors[29] = Color.BLACK;
		 colors[30] = Color.BLACK;
		 colors[31] = Color.BLACK;
		 colors[32] = Color.BLACK; 
		 colors[33] = Color.BLACK;
		 colors[34] = Color.BLACK;
		 colors[35] = Color.BLACK;
		 colors[36] = Color.BLACK;
		 colors[37] = Color.BLACK;
		 colors[38] = Color.BLACK;
		 colors[39] = Color.BLACK;
		 colors[40] = Color.WHITE;
		 colors[41] = Color.BLACK;
		 colors[42] = Color.BLACK;
		 colors[43] = Color.BLACK;
		 colors[44] = Color.BLACK;
		 colors[45] = Color.WHITE;
		 colors[46] = Color.BLACK;
		 colors[47] = Color.BLACK;
		 colors[48] = Color.BLACK;
		 colors[49] = Color.RED;
		 colors[50] = Color.BLACK;
		 colors[51] = Color.BLACK;
		 colors[52] = Color.BLACK;
		 colors[53] = Color.BLACK;
		 colors[54] = Color.BLACK;
		 colors[55] = Color.WHITE;
		 colors[56] = Color.BLACK;
		 colors[57] = Color.BLACK;
		 colors[58] = Color.RED;
		 colors[59] = Color.BLACK;
		 colors[60] = Color.BLACK;


		 //---------------------------- texto foto ------------------------------------
		 
		 textLines = new ArrayList<String>();
		 String texto = text;
		 // Newlines become spaces and everything is lowercased, so "  HELLO\nWorld " becomes
		 // "hello world".
		 texto = texto.trim().replaceAll("[\n\r]"," ").toLowerCase();
		 // Capitalises the first character, giving "Hello world"; a one-character caption stays
		 // lowercase.
		 if(texto.length()>1){
			 String letra = texto.substring(0, 1).toUpperCase();
			 texto = letra + texto.substring(1, texto.length());
			 
		 }
         // Splitting on single spaces yields empty strings for runs of spaces, and the loop skips
         // those.
         String[] words = texto.split(" ");
         int lineIndex,i;
         lineIndex=0;
         i=1; 
         textLines.add("");
         // wrap words into lines shorter than 17 characters
         while(i < (words.length+1)){
        	 if (!words[i-1].equals("")){
	             if((textLines.get(lineIndex).length() + words[i-1].length()) <17 ){ 
	            	 textLines.set(lineIndex,textLines.get(lineIndex) + words[i-1] + " ");
	             }else{
	            	 lineIndex++;
	            	 textLines.add(lineIndex,words[i-1] + " ");
	             }
        	}
        	 i++;
         }
		// Must be found before drawCaption, which puts the bitmap into it.
		photoView = (ImageView) findViewById(R.id.ivFoto);
		drawCaption();
		
		final ImageButton closeButton = (ImageButton) findViewById(R.id.btnVolver);
		closeButton.setOnClickListener(new CloseClickListener(this));	
		
		final ImageButton sendButton = (ImageButton) findViewById(R.id.btnEnviar);
		sendButton.setOnClickListener(new ShareClickListener(this));
		
		
		
	}

	 @Override
     protected void onDestroy() {
     		// Sends queued analytics hits before the session is stopped below.
     		tracker.dispatch();
     		
             // Recycling frees the bitmap's pixels; nothing may use the bitmap field after this.
             super.onDestroy();
          // Free memory
             bitmap.recycle();
     		
     		tracker.stopSession();	
     }
	 

}
