/*
 * Shows one of six fixed help and info texts in a single text view. The text is chosen by the
 * integer extra "info" of the intent that started the activity. That extra is a direct index into
 * infoStrings, so callers depend on the order of the array.
 */
package com.renlano.ar.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class InfoTextViewActivity extends Activity {

	/**
	 * Indexed 0 to 5 by the "info" extra, so reordering or removing entries changes what each
	 * caller shows.
	 */
	static String[] infoStrings = {
			"As simple and instantaneous as the word suggests, a blipp brings the world around you to life with virtual information, entertainment and interactive experiences through your phone.\n\nBrowse the catalogue or look for a renlano ‘b’ in the real world – it could be a product, a poster, a logo, a press advert, a building, anything!   Hold up your phone to it in renlano mode to receive an instant blipp- whether a web link, a video, a coupon, or perhaps a 3D product experience or interactive game.   You won’t know until you experience it...   \n\nAlways free to use, Renlano is a magical new way for your favourite brands to get exciting new messages, offers and experiences to you.  Blipp to explore, experience and engage.   \n",
			"Step 1\nBrowse the catalogue for blipp-able things or look for a renlano ‘b’ in the real world\n\nStep 2\nTurn on renlano, hold phone up, fill camera screen with the image, product or logo\n\nStep 3\nBlipp (your navigation and the orange button will slide off screen as a blipp is recognised) \n\nStep 4\nExplore. Experience. Engage ... and Enjoy!\n",
			"- Fill the screen with as much of the target image as you can – as squarely on as possible\n\n- Hold very still and wait... (You’ll need a decent 3G or wifi connection)  \n\n- When renlano has recognised the image, the orange renlano and app navigation will disappear and your overlaid content will appear\n\n- If nothing appears, move camera away from the image and then back again\n\n- Avoid light reflecting off the image as far as possible\n\n- Once your blipp has appeared on the screen you can move around it – moving your phone in, out, and at angles to explore the content in more detail.  If you lose the blipp, simply refocus as above to pick it back up\n\n- If you like what you see, share the blipp with your friends – via email, facebook, twitter or good old fashioned word of mouth\n",
			"Did it work?   Did you like what you saw?    \n\nRenlano is brand new and improving all the time. Whatever your thoughts and feedback, we’d love to hear from you.  Please contact us at info@ar-service.example.  We promise to read all of your feedback and do what we can to improve the renlano experience. \n",
			"What would you like to see ‘blippable’?   What would you make it say or do?  We’d love to hear from you about your ideas and suggestions for blipps and we’ll see what we can do to talk to the right people and make it happen....  email info@ar-service.example ",
			"Renlano BETA7 version 1.0.7.4.  2011 Renlano Ltd.  All rights reserved\n\nAll 3rd party images are copyright of the owners"};
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before findViewById, otherwise the text view lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.generic_info_view);
        TextView text = (TextView)findViewById(R.id.info_text_view);
        // getInt gives 0 when the key is absent, which shows the first text. An intent with no
        // extras at all makes getExtras return null, and this line throws. Values outside 0 to 5
        // throw ArrayIndexOutOfBoundsException on the next line.
        int infoView = getIntent().getExtras().getInt("info");
        text.setText(infoStrings[infoView]);
    }
    
    
    
}
