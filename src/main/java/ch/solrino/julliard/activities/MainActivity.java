/*
 * Start screen where the user picks a language for the content list or opens the map. onCreate
 * binds the click handlers through ButterKnife and replaces the standard action bar title with a
 * custom title view. The chosen language code, "fr" or "en", is passed to ContentListActivity
 * under its EXTRA_LANGUAGE key.
 */
package ch.solrino.julliard.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.solrino.julliard.R;

/**
 * Extends ActionBarActivity directly rather than BaseActivity, so it adds no Up handling.
 */
public class MainActivity extends ActionBarActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);


        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because setCustomView attaches it to the action bar.
        View v = inflater.inflate(R.layout.title, null);

        // now we set our custom layout
        this.getSupportActionBar().setCustomView(v);
        // Without this flag the custom view is set but not shown.
        this.getSupportActionBar().setDisplayShowCustomEnabled(true);


    }

    @OnClick(R.id.frenchButton)
    void onFrenchButtonClick()
    {
        showContentList("fr");
    }

    @OnClick(R.id.englishButton)
    void onEnglishButtonClick()
    {
        showContentList("en");
    }

    @OnClick(R.id.mapImageView)
    void onMapClick()
    {
        Intent intent = new Intent(this, MapActivity.class);
        startActivity(intent);
    }
    private void showContentList(String language)
    {
        Intent intent = new Intent(this, ContentListActivity.class);
        intent.putExtra(ContentListActivity.EXTRA_LANGUAGE, language);
        startActivity(intent);
    }
}
