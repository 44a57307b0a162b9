/*
 * Draws a 24-hour program grid in an AbsoluteLayout and keeps a banner and a bottom-line ticker
 * rotating above it. drawFondo adds the hour rows first. The block loop then adds each
 * EspnHome.vBloque entry as a colored rectangle, striping overlays and a centered name, placed by
 * day column and hour row; later views draw on top of earlier ones. Two Handler loops on the main
 * thread call changeBanner every 8 seconds and changeBottomLine every 5 seconds, and each advances
 * its own position fields. A banner image that fails to load opens a dialog whose OK button closes
 * the screen.
 */
package nordazo.espn.phone.ESPN_107_9_v2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import businessentities.BLCategoria;

import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.TimerTask;

public class EspnProgramacion extends Activity {

	private List<businessentities.Banner> Banner;
	private ImageButton btnBanner;
	private ImageButton btnRadio;
	private ImageView fondo;
	private ImageView transparencia;
	private Bitmap cbitmap;
	private List<BLCategoria> BottomLine;
	private TextView txtBLCategoria;
	private TextView txtBLDesc;
	private ImageView cuadrito;
	
	
	Calendar rightNow;
	private int hs;
	private int centrarHora;
	private String alphaStr = "0123456789ABCDEF";
	private int[] RGB = new int[3];
	AbsoluteLayout.LayoutParams params;
	AbsoluteLayout layout;
	private int posBanner;
	float dp;
	
	int horaInicioHoy;
	int horaFinHoy;
	int xtexto;	
	int altohora;
	int centrartxt;
	int anchodia;
	int anchoIzq;
	int anchoTop;
	
	ImageView imgFondo1;
	ImageView imgFondo2;
	ImageView imgBloque;
	
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		EspnHome.camefromprog = true;
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

	    DisplayMetrics displaymetrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
	    // densityDpi is the raw dpi value, so the equality tests against DENSITY_LOW (120) below
	    // pick the small grid only on exactly that density.
	    dp=displaymetrics.densityDpi;
		setContentView(R.layout.programacion);
		rightNow = Calendar.getInstance();
		// getHours gives 0 to 23 in local time; drawFondo reads hs to pick the highlighted row, so
		// hs must be set before drawFondo runs.
		hs = rightNow.getTime().getHours();
	 
		//DRAW BANNER//
		///////////////////////////////////////////
		EspnApplication appState = ((EspnApplication)getApplicationContext());
		posBanner = 0;
		Banner = appState.init.getBanners();
		btnBanner = (ImageButton)findViewById(R.id.ImageButton_Banner); 
		btnBanner.setAdjustViewBounds(true);
		///////////////////////////////////////////
           final Handler handler=new Handler();
           // Posted with no delay so the first banner shows at once, then it reposts itself every
           // 8 seconds on the main thread until the activity is destroyed.
           handler.postDelayed(new Runnable() 
           {
            public void run() 
           {
        	   if (isDestroyed()) return;
        	   changeBanner();
               handler.postDelayed(this, 8000);
            }
             }, 0);
		
		// BOTTOM LINE //
		BottomLine = appState.init.getBottomLine();
		// The alias index selects a bottom-line category and the desc index selects a message
		// within it; both start at the first entry.
		posBottomLineAlias = 0;
		posBottomLineDesc = 0;
		txtBLCategoria = (TextView)findViewById(R.id.TextView_BL_Nombre);
		txtBLDesc = (TextView)findViewById(R.id.TextView_BL_Desc);
		///////////////////////////////////////////
		final Handler handlerBL=new Handler();
		handlerBL.postDelayed(new Runnable() 
        {
         	  public void run() 
        	  {
        		if (isDestroyed()) return;
        		changeBottomLine();
        		handlerBL.postDelayed(this, 5000);
        	  }
          }, 0);
		
		// VUELVE AL HOME //
		///////////////////////////////////////////
		btnRadio = (ImageButton)findViewById(R.id.ImageButton_Radio); 
		// Finishing returns to whatever activity launched this one; no new home screen is started
		// here.
		btnRadio.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View arg0) {
		        finish();
		      }
		    });
	
		
	//FONDO DE LA GRILLA
		drawFondo();
		

		layout = (AbsoluteLayout)findViewById(R.id.LinearLayout_Programa);		
		// Density 120 has its own grid sizes; every other density takes those of 240.
		if (dp!=DisplayMetrics.DENSITY_LOW) {altohora=65; anchodia=50;anchoIzq=60+60+5;}
		// At low density the bottom-line container is also given a fixed 230 by 100 box whose top
		// sits 65 px above the bottom of the screen; the 100,100 passed to the constructor is
		// overwritten.
		if (dp==DisplayMetrics.DENSITY_LOW) {altohora=36; anchodia=24;anchoIzq=60+5;
		LinearLayout ll1 = (LinearLayout)findViewById(R.id.LinearLayout_BTM);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(100, 100);
		params2.height=100;
		params2.width=230;
		params2.leftMargin = 5;
		params2.topMargin = displaymetrics.heightPixels-65;
		ll1.setLayoutParams(params2);
		}
		
			
		//DIBUJAR BLOQUES
		for (int i=0;i<EspnHome.vBloque.size();i++) 
		{
			imgFondo1 = new ImageView(this);
			imgFondo2 = new ImageView(this);
			imgBloque = new ImageView(this);
			
			// The 24 is written back into the shared EspnHome.vBloque entry, so later reads see it
			// too; a block from 22 to 0 becomes 22 to 24, two rows high.
			if (EspnHome.vBloque.get(i).horarioFin==0)				
				EspnHome.vBloque.get(i).horarioFin=24;  //SI EL BLOQUE TERMINA A LA 00, LO CAMBIO A 24 PARA QUE VAYA BIEN EL ALTO
			horaInicioHoy=EspnHome.vBloque.get(i).horarioInicio;
			horaFinHoy=EspnHome.vBloque.get(i).horarioFin;
			
	// PINTAR LA COLOR DEL PROGRAMA
			RGB_from_HEX(EspnHome.vBloque.get(i).programa.getColor());
			// RGB now holds the channels decoded from the program's color, for example FF8000
			// gives 255, 128, 0.
			imgBloque.setBackgroundColor(Color.rgb(RGB[0],RGB[1], RGB[2])); 
			// At density 240 a block starting on day 3 at hour 10 lands at x = 125 + 2*50 = 225
			// and y = 10*65 = 650.
			int x = (anchoIzq+(EspnHome.vBloque.get(i).diaInicio-1)*anchodia);
			int y =  (horaInicioHoy*altohora);
			params = 
			    new AbsoluteLayout.LayoutParams(
			          AbsoluteLayout.LayoutParams.WRAP_CONTENT,
			          AbsoluteLayout.LayoutParams.WRAP_CONTENT,
			          x,
			          y
			);
			// The width spans diaFin minus diaInicio columns, so diaFin is the first column not
			// covered. Days 1 to 6 give 5*50-1 = 249, and the minus one leaves a one-pixel gap to
			// the next block.
			params.width = (EspnHome.vBloque.get(i).diaFin-EspnHome.vBloque.get(i).diaInicio)*anchodia-1;
			params.height = (horaFinHoy-horaInicioHoy)*altohora-1;
			imgBloque.setLayoutParams(params);
			
			layout.addView(imgBloque);
			
			// ANTI SOMBRITA
			int cantbloques = (horaFinHoy-horaInicioHoy);
			// An overlay goes on every second hour inside the block, at ii = 2, 4, and so on, each
			// offset by altohora*(ii-1). A 5-hour block gets overlays on its 2nd and 4th rows, and
			// a 1-hour block gets none.
			if (cantbloques >1) {
			for (int ii	=2; ii<=cantbloques;ii=ii+2) 
			{
				RelativeLayout antisombrita = new RelativeLayout(this);
				antisombrita.setBackgroundResource(R.color.sombrita);
				AbsoluteLayout.LayoutParams params22 = 
					    new AbsoluteLayout.LayoutParams(
					          AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					          altohora,
					          x,
					          y+(altohora*(ii-1)
					));
				params22.width = (EspnHome.vBloque.get(i).diaFin-EspnHome.vBloque.get(i).diaInicio)*anchodia-1;
				params22.height = altohora;
				
				antisombrita.setLayoutParams(params22);
				
				layout.addView(antisombrita);	
			
			}
			}
			

			
			// PINTAR EL TEXTO
			TextView txtNombre = new TextView(this);
			// The name is added after the block and its overlays so it draws above them. It is as
			// tall as the block but one pixel wider, and it is centered in both directions. A null
			// name shows as empty text.
			txtNombre.setTextSize(14);
			txtNombre.setText(Objects.toString(EspnHome.vBloque.get(i).programa.getNombre(), "").toUpperCase());
			AbsoluteLayout.LayoutParams params3 = 
			    new AbsoluteLayout.LayoutParams(
			        AbsoluteLayout.LayoutParams.WRAP_CONTENT,
			        params.height,
					x,
					y
			);
			params3.width = (EspnHome.vBloque.get(i).diaFin-EspnHome.vBloque.get(i).diaInicio)*anchodia;
			txtNombre.setLayoutParams(params3);
			txtNombre.setGravity(Gravity.CENTER);
			txtNombre.setTextColor(Color.WHITE);
			layout.addView(txtNombre);
		}

}

	/**
	 * Runs before the block loop, so its 24 rows sit beneath the blocks. Even hours are black, odd
	 * hours are dark grey, and the current hour is blue. Each row is 80x65, or 40x36 at low
	 * density, and carries the label "i a i+1" shifted down by centrarHora. Hour 13 at density 240
	 * starts at y = 845.
	 */
	private void drawFondo()
	{
		int x = 0;
		int y = 0;
		AbsoluteLayout layout = (AbsoluteLayout)findViewById(R.id.LinearLayout_Programa);
		for (int i=0;i<24;i++) 
		{
		int R = 0, G = 0, B = 0;
			if (i % 2 == 1)
			{
				R = 36; G = 36; B = 36;
			}
			// LA HORA ACTUAL VA EN AZUL
			if (hs == i) 
			{
				R = 0; G = 0; B = 255;
			}
			ImageView cuadrado = new ImageView(this);
			cuadrado.setBackgroundColor(Color.rgb(R, G, B));
			AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
                    AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                    AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                    x,
                    y);
                 
			params.width =80;	
					params.height = 65;
					centrarHora=12;
					if (dp==DisplayMetrics.DENSITY_LOW)
					{
			 		params.width =40;	
						params.height = 36;
						centrarHora=8;
					}
		
			cuadrado.setLayoutParams(params);
			layout.addView(cuadrado);	
				
		//LOS TEXTOS DE LAS HORAS
			TextView txtHora = new TextView(this);
			txtHora.setTextSize(14);
			txtHora.setText(""+i+" a "+(i+1));
			AbsoluteLayout.LayoutParams paramstxt = new AbsoluteLayout.LayoutParams(
					AbsoluteLayout.LayoutParams.WRAP_CONTENT,
			        AbsoluteLayout.LayoutParams.WRAP_CONTENT,
					2,
					y+centrarHora);
			paramstxt.width =80;	
			paramstxt.height = 30;
			txtHora.setLayoutParams(paramstxt);
			txtHora.setTextColor(Color.WHITE);
			layout.addView(txtHora);
		
			// Rows are 36 high at density 120 and 65 at any other.
			if (dp!=DisplayMetrics.DENSITY_LOW)
			y=y+65;
			if (dp==DisplayMetrics.DENSITY_LOW)
			y=y+36;
			}
	}
	

	/**
	 * Expects at least six hex digits with no prefix; a shorter string throws
	 * StringIndexOutOfBoundsException. Upper-casing lets lowercase digits match alphaStr. Results
	 * go into the shared RGB array, which each call overwrites.
	 */
	private void RGB_from_HEX( String mHex ) {
	    mHex=mHex.toUpperCase();
	    RGB[0] = HEX_to_DEC( mHex.substring( 0, 2 ) );
	    RGB[1] = HEX_to_DEC( mHex.substring( 2, 4 ) );
	    RGB[2] = HEX_to_DEC( mHex.substring( 4, 6 ) );
	}

	/**
	 * Each digit's value is its index in alphaStr, so "C8" gives 12*16+8 = 200.
	 */
	private int HEX_to_DEC( String mHex ) {
	    int high = alphaStr.indexOf( mHex.substring( 0, 1 ) ),
	        low = alphaStr.indexOf( mHex.substring( 1, 2 ) );
	    return high*16+low;
	}
	
	/**
	 * Each call shows one message and advances the desc cursor. When that cursor passes the end of
	 * the current category's first message list, the call shows nothing new and moves to the next
	 * category, wrapping to the first. With categories of 2 and 1 messages, the ticks show A0, A1,
	 * (switch), B0, (switch), A0. An empty list does nothing. The return value is always null.
	 */
	public TimerTask changeBottomLine()
	{
		if(!BottomLine.isEmpty())
		{
			if(posBottomLineAlias >= BottomLine.size())
				posBottomLineAlias = 0;
			if(posBottomLineDesc < BottomLine.get(posBottomLineAlias).getMensaje().get(0).getMsg().size())
			{	
				txtBLCategoria.setText(BottomLine.get(posBottomLineAlias).getAlias());
				txtBLDesc.setText(BottomLine.get(posBottomLineAlias).getMensaje().get(0).getMsg().get(posBottomLineDesc).getMsg());
				posBottomLineDesc++;
			}
			else
			{
				posBottomLineDesc = 0;
				posBottomLineAlias++;
			}
		}
		return null;
	}
	
	public TimerTask changeBanner()
	{
		if(posBanner >= Banner.size())
			posBanner = 0;
		if(!Banner.isEmpty())
		{
			final String imagen = Banner.get(posBanner).getImagen();
			final String link = Banner.get(posBanner).getLink();
			// The image loads off the main thread and is shown when it arrives.
			new AsyncTask<String, Void, Drawable>() {
				protected Drawable doInBackground(String... url) {
					return LoadImageFromWebOperations(url[0]);
				}
				protected void onPostExecute(Drawable drawable) {
					btnBanner.setImageDrawable(drawable);
				}
			}.execute(imagen);
			// The listener is replaced at each rotation, so a tap opens the banner just requested
			// even while its image is still loading.
			btnBanner.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				String url = link;
    				if ( !url.startsWith("http://") && !url.startsWith("https://") )
    						url = "http://" + url;
    				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    				startActivity(browserIntent);
    			}
    		});
		
			posBanner++;
		}
		return null;
	}
    /**
     * Runs on the AsyncTask's worker thread and decodes the URL's content into a Drawable;
     * try-with-resources closes the stream. On any exception it returns null, which onPostExecute
     * sets, leaving the banner with no image.
     */
    private Drawable LoadImageFromWebOperations(String url)
    { 
       try (InputStream is = (InputStream) new URL(url).getContent())
       { 
           return Drawable.createFromStream(is, "src name"); 
       }catch (Exception e) 
        {
    	    System.out.println("Exc="+e); 
    	   // called from a background task, so the dialog goes to the main thread
    	   runOnUiThread(new Runnable() {
    		   public void run() {
    			   showDialog();
    		   }
    	   });
    	   return null; 
       } 
    }
    
	/**
	 * The dialog can be dismissed with Back; OK instead sets RESULT_OK and finishes the activity.
	 */
	private void showDialog(){
		new AlertDialog.Builder(this)
		.setMessage("No hay conexi\u00f3n de red en este momento. Por favor reintentar m\u00e1s tarde.")
		.setCancelable(true)
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				setResult(Activity.RESULT_OK);
				finish();
			}
		}).show();
	}
	
	private int posBottomLineAlias;
	private int posBottomLineDesc;

	ProgressDialog dialog;

}
