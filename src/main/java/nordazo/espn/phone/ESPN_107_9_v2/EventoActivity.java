/*
 * Shows the first event's title, description and date, with Play and Stop buttons that drive the
 * application's shared player returned by getMep2. Play stops the other shared player (getMep) if
 * it is playing, shows a loading overlay and calls PlayAudio. PlayAudio toggles: it stops a
 * playing stream, or it sets the data source and prepares it on a worker thread whose result
 * reaches the handler field as a message. Stop also calls PlayAudio to switch the stream off. A
 * banner and a bottom-line ticker rotate on the same 8-second and 5-second Handler loops, through
 * changeBanner and changeBottomLine.
 */
package nordazo.espn.phone.ESPN_107_9_v2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import businessentities.BLCategoria;
import businessentities.Evento;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.TimerTask;

public class EventoActivity extends Activity {

	private ImageButton btnPlay;
	private ImageButton btnStop;
	private List<businessentities.Banner> Banner;
	private ImageButton btnBanner;
	private ImageButton btnRadio;
	private ImageView transparencia;
	private List<BLCategoria> BottomLine;
	private TextView txtBLCategoria;
	private TextView txtBLDesc;
	private TextView titulo;
	private TextView desc;
	private TextView fecha;
	AbsoluteLayout layout;
	int posBottomLine;
	RotateAnimation rotate;
	public static  MediaPlayer mpevento;
	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState) {
		// The play state is checked only once here, so a stream already running when the screen
		// opens shows Stop instead of Play.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.evento);
		btnPlay = (ImageButton)findViewById(R.id.ImageButton_Play);
		btnPlay.setImageResource(R.drawable.espn_radio_play);
		btnStop = (ImageButton)findViewById(R.id.ImageButton_stop);
		btnStop.setImageResource(R.drawable.espn_radio_stop);
		btnStop.setVisibility(View.INVISIBLE);
		btnPlay.setAdjustViewBounds(true);
		btnStop.setAdjustViewBounds(true);
		
		// SI YA ESTA SONANDO, MUESTRA EL STOP EN LUGAR DEL PLAY
		EspnApplication appState = (EspnApplication)getApplicationContext();
		// Stop's visibility is set from a posted runnable, which runs after onCreate returns; Play
		// is hidden right away.
		if(appState.init.getMep2().isPlaying())
		{
			final Handler handlerBL=new Handler();
			handlerBL.postDelayed(new Runnable() 
	        {
	         	  public void run() 
	        	  {
	         		btnStop = (ImageButton)findViewById(R.id.ImageButton_stop);
	         		btnStop.setImageResource(R.drawable.espn_radio_stop);
	         		btnStop.setVisibility(View.VISIBLE);
	        	  }
	          }, 0);
			btnPlay = (ImageButton)findViewById(R.id.ImageButton_Play);
			btnPlay.setImageResource(R.drawable.espn_radio_play);
			btnPlay.setVisibility(View.INVISIBLE);
		}
		
		cargarActivity();
	}
	
	/**
	 * Relies on onCreate having already looked up btnPlay and btnStop, since the listeners are
	 * attached to those fields.
	 */
	private void cargarActivity()
	{		
		btnPlay.setOnClickListener(new View.OnClickListener() {
			EspnApplication appState = ((EspnApplication)getApplicationContext());
			public void onClick(View arg0) {
				// The other shared player is stopped first so its stream does not keep playing
				// alongside the event stream.
				if(appState.init.getMep()!=null && appState.init.getMep().isPlaying())
					appState.init.getMep().stop();
				btnPlay.setVisibility(View.INVISIBLE);
				transparencia = (ImageView)findViewById(R.id.transparenciaLoading);
				transparencia.setImageResource(R.drawable.transparencia_loading);
				transparencia.setVisibility(View.VISIBLE);
				// Play is only visible when getMep2 is not playing, so this call normally takes
				// PlayAudio's start branch.
				PlayAudio();
				btnStop.setVisibility(View.VISIBLE);
				// Stop stays disabled behind the loading overlay until the 8-second runnable below
				// enables it. That runnable keeps reposting itself every 8 seconds until the
				// activity is destroyed.
				btnStop.setEnabled(false);

				
				final Handler handlerTransp=new Handler();
				handlerTransp.postDelayed(new Runnable() 
		        {
		         	  public void run() 
		        	  {	  
		         		  if (isDestroyed()) return;
		         		  transparencia = (ImageView)findViewById(R.id.transparenciaLoading);    	
		         		  transparencia.setImageResource(R.drawable.transparencia_loading);
		         		  transparencia.setVisibility(View.INVISIBLE);
		         		  btnStop.setEnabled(true);
		         		  handlerTransp.postDelayed(this, 8000);
		       		      
		        	  }
		          }, 8000);
				
			}
		} );

		
		// The buttons swap back first; PlayAudio then stops the stream when getMep2 reports that
		// it is playing.
		btnStop.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				btnStop.setVisibility(View.INVISIBLE);
				btnPlay.setVisibility(View.VISIBLE);
				PlayAudio();
			}
		} );
		
		//DRAW BANNER//
		///////////////////////////////////////////
		EspnApplication appState = ((EspnApplication)getApplicationContext());
		// The banner index, banner list, bottom-line cursors and text views are set before the two
		// loops are posted, because both loops read them on their first run.
		posBanner = 0;
		Banner = appState.init.getBanners();
		btnBanner = (ImageButton)findViewById(R.id.ImageButton_Banner); 
		btnBanner.setAdjustViewBounds(true);
		///////////////////////////////////////////
           final Handler handler=new Handler();
           // Posted with no delay so the first banner shows at once, then every 8 seconds until the
           // activity is destroyed.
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
		// Starts the home screen explicitly and then finishes this one.
		btnRadio.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View arg0) {
		        Intent intent = new Intent();
				intent.setClass(getBaseContext(), EspnHome.class);
				startActivity(intent);
				finish();
		      }
		    });
		
		titulo = (TextView)findViewById(R.id.TextView_Programa);
		desc = (TextView)findViewById(R.id.TextView_Locutores);
		fecha = (TextView)findViewById(R.id.TextView_fecha);
		
		// Only the first event is shown, so an empty event list throws IndexOutOfBoundsException
		// here.
		Evento evento = appState.init.getEventos().get(0);
		titulo.setText(evento.getTitulo());
		desc.setText(evento.getDescripcion());
		fecha.setText(evento.getFecha());
		
	}

	private int posBottomLineAlias;
	private int posBottomLineDesc;
	private int posBanner;
	
	/**
	 * Shows one message per call. When the desc cursor passes the end of the current category's
	 * first message list, that call only moves to the next category, wrapping to the first; an
	 * empty list does nothing.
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
     * Runs on the AsyncTask worker thread. On any exception it only prints and returns null, so
     * the banner is left with no image and no dialog appears.
     */
    private Drawable LoadImageFromWebOperations(String url)
    { 
       try (InputStream is = (InputStream) new URL(url).getContent())
       { 
           return Drawable.createFromStream(is, "src name"); 
       }catch (Exception e) 
        {
    	    System.out.println("Exc="+e); 
    	   return null; 
       } 
    }
    
    private void PlayAudio()
    {
    	// prepare() bloquea, por eso se hace en un hilo aparte y luego se arranca desde el handler
    	EspnApplication appState = ((EspnApplication)getApplicationContext());
		
    	// The stop branch also restores the Play image and hides Stop.
    	if (appState.init.getMep2().isPlaying()) 
  		{				
  			appState.init.getMep2().stop();
  			btnPlay.setImageResource(R.drawable.espn_radio_play);
  			btnStop.setVisibility(View.INVISIBLE);
  		    
  		} else {
  			try {
  				// setDataSource runs on the main thread before the worker starts, so prepare sees
  				// it. Its exceptions are only printed, and prepare is still attempted; a failure
  				// there then comes back as message 1.
  				appState.init.getMep2().setDataSource( 
  						"http://stream.example:8084/" );
  			} catch (IllegalArgumentException e1) {
  				e1.printStackTrace();
  			} catch (IllegalStateException e1) {
  				e1.printStackTrace();
  			} catch (IOException e1) {
  				e1.printStackTrace();
  			}
  			
  			
  			
    		new Thread(new Runnable() {
    	    	public void run() 
    	    	{
    	    	   try {
    	    		   EspnApplication appState = ((EspnApplication)getApplicationContext());
    	    		   // prepare() blocks until the stream is ready, so start is handed to handler
    	    		   // to run on the main thread. On failure message 1 puts Play back.
    	    		   appState.init.getMep2().prepare();
    	    		   handler.sendEmptyMessage(0);
    	    	   }
    	    	   catch( IllegalStateException e ) 
    	    	   {
    	    		   e.printStackTrace();
    	    		   handler.sendEmptyMessage(1);
    	    	   } catch (IOException e) {
    				e.printStackTrace();
    				handler.sendEmptyMessage(1);
    			}
    	    		}
    	    		 }).start();
    	    		
  		}
    	
    }
  	
  	/**
  	 * Created while the activity is constructed on the main thread, so handleMessage runs there.
  	 * Message 0 means prepare succeeded and starts playback; message 1 restores Play.
  	 */
  	private Handler handler	= new Handler() {
		@Override
		public void handleMessage(Message msg) 
		{
			EspnApplication appState = (EspnApplication)getApplicationContext();
			if (msg.what == 1) {
				// the stream could not be prepared: the player goes back to idle for the next try
				appState.init.getMep2().reset();
				btnStop.setVisibility(View.INVISIBLE);
				btnPlay.setVisibility(View.VISIBLE);
				return;
			}
			// Reached for every message except 1; only the worker thread sends messages, and the
			// only other value it sends is 0.
			appState.init.getMep2().start();
			
			appState.init.getMep2().setVolume(100,100);

		}
	};
	
	/**
	 * Back closes the screen; other keys, such as the volume keys, go on to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The || short-circuits, so for Back super.onKeyDown is skipped and true is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	finish();
        }

        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
     }
	
	
}
