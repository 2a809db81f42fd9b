package ch.solrino.julliard.activities;

import android.os.Bundle;

import ch.solrino.julliard.R;

/**
 * Shows the map picture that the start screen opens.
 */
public class MapActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
    }
}
