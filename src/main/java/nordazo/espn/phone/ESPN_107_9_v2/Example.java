/*
 * Shows a screen with no title bar whose text view shows the hello string and whose login button
 * opens the Facebook login page in whatever app handles a VIEW intent for that https address.
 */
package nordazo.espn.phone.ESPN_107_9_v2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * Pantalla de Facebook. Invita a ingresar y lleva al login de Facebook en el navegador.
 */
public class Example extends Activity {

	private TextView txt;
	private Button login;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because Android rejects window feature requests
		// once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_facebook);
		txt = (TextView)findViewById(R.id.txt);
		txt.setText(R.string.hello);
		login = (Button)findViewById(R.id.login);
		login.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/login.php"));
				startActivity(browserIntent);
			}
		});
	}
}
