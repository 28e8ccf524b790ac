/*
 * Reads every stored news row once in onCreate through DatabaseHandler and shows the rows in a
 * ListView with an inline ArrayAdapter. News saved while this screen is open appears only after
 * the screen is created again. When the list is empty, the no_news view shows in its place.
 */
package com.jalriria.groceryshopkaraikudi.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalriria.groceryshopkaraikudi.R;
import com.jalriria.groceryshopkaraikudi.database.DatabaseHandler;
import com.jalriria.groceryshopkaraikudi.database.News;

import java.util.ArrayList;

/**
 * Lists the stored push news, newest first, with title, message and time.
 */
public class NotificationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ArrayList<News> newsList = new DatabaseHandler(this).getAllContacts();
        ListView list = findViewById(R.id.news_list);
        list.setEmptyView(findViewById(R.id.no_news));
        list.setAdapter(new ArrayAdapter<News>(this, R.layout.list_item_news, newsList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled row when the ListView offers one and inflates a new row only
                // otherwise, so scrolling does not build a view for every item.
                View row = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.list_item_news, parent, false);
                // Takes the row at this position from newsList, which the query has already
                // ordered newest first.
                News news = getItem(position);
                ((TextView) row.findViewById(R.id.news_title)).setText(news.getTitle());
                ((TextView) row.findViewById(R.id.news_message)).setText(news.getMessage());
                ((TextView) row.findViewById(R.id.news_time)).setText(news.getTimestamp());
                return row;
            }
        });
    }
}
