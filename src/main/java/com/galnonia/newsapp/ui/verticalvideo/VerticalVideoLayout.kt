/*
 * Hosts one page of a vertical video pager, with a video view, a seek bar on a 0..10000 scale, a
 * bottom comment bar and a more-tools button. It finds its current item by asking the hosting
 * VerticalVideoActivity's adapter for the entry at the pager's current position, so it only works
 * when its context is that activity. A 400 ms main-thread timer copies the playback position into
 * the seek bar unless the user is dragging it, and the touchSeekBar flag shared by the timer and
 * the seek bar listener keeps the two apart. playVideo loads a URL and restarts the timer, and
 * release stops the timer and resets the player and the bar.
 */
package com.galnonia.newsapp.ui.verticalvideo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.cache.RxCacheHelper
import cn.bratetia.android.logger.Logger
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.BaseInfo
import com.galnonia.newsapp.body.NewsDetailBody
import com.galnonia.newsapp.databinding.VertivalVideoLayoutBinding
import com.galnonia.newsapp.network.ApiClient
import com.galnonia.newsapp.network.ApiErrorSubscriber
import com.galnonia.newsapp.network.PaperService
import com.galnonia.newsapp.ui.dialog.post.NewPostMoreToolFragment
import com.galnonia.newsapp.widget.progress.SeekProgressBar
import com.bratetia.player.util.PlayerUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class VerticalVideoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), NewPostMoreToolFragment.CollectListener {

    var binding: VertivalVideoLayoutBinding

    /**
     * Holds the running timer's subscription; startProgressTimer disposes it before subscribing,
     * so each new timer replaces the previous one.
     */
    var disposable: Disposable? = null
    /**
     * True while the user drags the seek bar, so the timer skips its updates and does not pull the
     * thumb back under the finger.
     */
    var touchSeekBar = false

    init {
        // The timer starts at construction, before any video is set; while the duration is not
        // positive it keeps the bar at 0.
        binding = VertivalVideoLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        initSeekBar()
        startProgressTimer()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.ivMore.setOnClickListener {
            // Both click handlers do nothing when the context is not VerticalVideoActivity;
            // missing item data falls back to id 0 and not favorite.
            val activity = context as? VerticalVideoActivity ?: return@setOnClickListener
            val fragment = NewPostMoreToolFragment.factory.create(
                this.newsDetailBody?.contId ?: 0, this.newsDetailBody?.favorite ?: false
            )
            // Registering this view as the listener routes the dialog's collect action back to
            // doCollect.
            fragment.listener = this
            fragment.showNow(activity.supportFragmentManager, "NewPostMoreToolFragment")
        }
        binding.postComment.setOnClickListener {
            val activity = context as? VerticalVideoActivity ?: return@setOnClickListener
            val dialog = CommentDialogFragment.newInstance(this.newsDetailBody?.contId ?: 0, true)
            dialog.show(activity.supportFragmentManager, "comment")
        }
    }

    /**
     * Resolved on every read rather than cached, so it follows the pager as the user swipes; null
     * when the context is not the expected activity or the adapter is absent, and position 0 is
     * used when the pager binding is missing.
     */
    private val newsDetailBody: NewsDetailBody?
        get() {
            val activity = context as? VerticalVideoActivity ?: return null
            return activity.adapter?.getDataAt(activity.binding?.viewPager?.currentItem ?: 0)
        }

    var contId: Long? = null

    private fun startProgressTimer() {
        disposable?.dispose()
        Observable.interval(400, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Long) {
                    if (!touchSeekBar) {
                        val current = binding.videoView.progress
                        val duration = binding.videoView.duration
                        if (duration > 0) {
                            // the seek bar works on a 0..10000 scale
                            val seekProgress = (current * 10000L / duration).toInt()
                            binding.seekBar.progress = seekProgress
                        } else {
                            binding.seekBar.progress = 0
                        }
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * Sends "cancel" equal to the current collected state, so true asks to remove the favorite;
     * the dialog callback and the cached body's favorite flag are flipped only in doNext.
     */
    override fun doCollect(collected: Boolean, refreshFavorite: (Boolean) -> Unit) {
        val activity = context as VerticalVideoActivity
        val adapter = activity.adapter
        val body = adapter.getDataAt(activity.binding?.viewPager?.currentItem!!)
        val params: MutableMap<String, Any> = HashMap(2)
        params["cancel"] = collected
        params["contId"] = body.contId
        ApiClient.getInstance().getGsonService(PaperService::class.java).addFavorite(params)
            .compose(RxCacheHelper.ioToMainTransformer<BaseInfo>()).subscribe(
                object : ApiErrorSubscriber<BaseInfo>() {
                    override fun doNext(element: BaseInfo) {
                        refreshFavorite.invoke(!collected)
                        body.favorite = !collected
                    }
                })
    }

    fun playVideo(url: String, continueProgress: Long) {
        binding.videoView.setUp(url)
        // A positive value resumes from a saved position; zero or negative starts from the
        // beginning.
        if (continueProgress > 0) {
            binding.videoView.setContinueProgress(continueProgress)
        }
        binding.videoView.start(false, true)
        // Restarting the timer here replaces one that an earlier release disposed.
        startProgressTimer()
        val data = this.newsDetailBody
        // The bar is hidden only when the flag is true, so a null item shows it; INVISIBLE keeps
        // its space in the layout.
        if (data?.closeFrontComment == true) {
            binding.llBottom.visibility = View.INVISIBLE
        } else {
            binding.llBottom.visibility = View.VISIBLE
        }
    }

    fun release() {
        // Disposing first stops the timer from writing a position into the bar after it is reset
        // to 0.
        disposable?.dispose()
        binding.videoView.pausePlayback()
        binding.videoView.reset()
        binding.seekBar.progress = 0
    }

    private fun initSeekBar() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekProgressBar.OnSeekBarChangeListener {

            override fun onStartTrackingTouch(seekBar: SeekProgressBar) {
                Logger.log("onStartTrackingTouch")
                touchSeekBar = true
                // Stopping the view's own progress updates and hiding three views of the ancestor
                // three levels up leaves the time readout shown while dragging;
                // onStopTrackingTouch reverses each step.
                binding.videoView.stopProgress()
                binding.timeRoot.visibility = View.VISIBLE
                val parent = (binding.root.parent.parent.parent as ViewGroup)
                parent.findViewById<View>(R.id.Ub).visibility = View.GONE
                parent.findViewById<View>(R.id.qh).visibility = View.GONE
                parent.findViewById<View>(R.id.N9).visibility = View.GONE
            }

            override fun onProgressChanged(seekBar: SeekProgressBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val duration: Long = binding.videoView.duration
                    // Maps the bar back to time: progress 2500 with duration 120000 gives 30000
                    // for the current-time label.
                    val finalProgress = progress * duration / 10000
                    binding.tvCurrentTime.text = PlayerUtils.formatDuration(finalProgress)
                    binding.tvTotalTime.text = PlayerUtils.formatDuration(duration)
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekProgressBar) {
                Logger.log("onStopTrackingTouch")
                // Clearing the flag lets the timer drive the bar again; seekTo receives the bar's
                // 0..10000 progress value as it stands.
                touchSeekBar = false
                binding.videoView.seekTo(seekBar.progress)
                binding.timeRoot.visibility = View.GONE
                val parent = (binding.root.parent.parent.parent as ViewGroup)
                parent.findViewById<View>(R.id.Ub).visibility = View.VISIBLE
                parent.findViewById<View>(R.id.qh).visibility = View.VISIBLE
                parent.findViewById<View>(R.id.N9).visibility = View.VISIBLE
            }
        })
    }
}
