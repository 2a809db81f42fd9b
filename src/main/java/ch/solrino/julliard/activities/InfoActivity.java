package ch.solrino.julliard.activities;

import android.os.Bundle;
import android.widget.TextView;

import ch.solrino.julliard.R;

/**
 * Shows the information text in the language that the stop list hands on: French for "fr",
 * English otherwise.
 */
public class InfoActivity extends BaseActivity
{
    public static final String EXTRA_LANGUAGE = "ch.textetera.hermitage.EXTRA_LANGUAGE";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        String language = getIntent().getStringExtra(EXTRA_LANGUAGE);
        TextView infoTextView = (TextView) findViewById(R.id.infoTextView);
        infoTextView.setText("fr".equals(language) ? R.string.info_fr : R.string.info_en);
    }
}
