package loader;

import com.galnonia.newsapp.bean.CommentList;
import com.galnonia.newsapp.event.CallbackEvent;

import io.reactivex.functions.Consumer;

/**
 * Asks for the next page of quoted comments at nextUrl; the page is handed to callback.
 */
public class LoadCommentsEvent extends CallbackEvent<CommentList> {

    public String nextUrl;

    public LoadCommentsEvent(String nextUrl, Consumer<CommentList> callback) {
        this.nextUrl = nextUrl;
        this.callback = callback;
    }
}
