/*
 * Shows one story per pager page in a WebView, wrapping the title and content in an HTML page that
 * links a stylesheet from the app assets. instantiateItem stores the story's text and the new
 * WebView in shared fields and then calls loadContent, which reads them, so these two steps must
 * stay together for each page. The returned page view is also the pager's key object.
 */
package com.obsafen.lovestories.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.PagerAdapter;

import com.obsafen.lovestories.R;
import com.obsafen.lovestories.model.Story;

import java.util.ArrayList;

public class StoryPagerAdapter extends PagerAdapter {
private Context context;
    String content ="", title="", author="";
    ArrayList<Story> stories;
    /**
     * Points at the WebView of the most recently created page only.
     */
    WebView webView;

    public StoryPagerAdapter(Context context, ArrayList<Story> stories) {
        this.context = context;
        this.stories = stories;

    }


    @Override
    public int getCount() {
        return stories.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        Story story = stories.get(position);
        content = story.getDescription();
        title = story.getTitle();
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_content, container, false);
        webView=view.findViewById(R.id.webContent);
        webView.getSettings().setBuiltInZoomControls(true);
        loadContent();
        container.addView(view);
        return view;
    }
    private void loadContent() {
        String mimeType = "text/html";
        String encoding = "UTF-8";
        // Title and content go in as raw markup, so HTML tags inside the story text render rather
        // than show as text.
        String htmlText = "<html><head><link rel=\"stylesheet\" href=\"css/common.css\"></head><body><main id=\"ec-main\"><h2 class='title-name'; text-align: 'center'>"+title+"</h2><p>" + content + "</p><p ALIGN=RIGHT><i  style=\"color:DodgerBlue;\" >" + author + "</i></p></main></body></html>";
        // The asset base URL lets css/common.css resolve inside the assets folder.
        webView.loadDataWithBaseURL("file:///android_asset/", htmlText, mimeType, encoding, null);
        webView.scrollTo(0,0);
        webView.reload();
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
