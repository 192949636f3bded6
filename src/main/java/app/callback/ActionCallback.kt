/*
 * Routes several unrelated callback roles through one class, picking the role from the integer
 * kind set at construction. It handles filter and more-item list clicks, progress and completion
 * from the video editor for three activities, an Rx source that copies selected media into a
 * private work directory, and the OkHttp response that starts a SocketSession WebSocket. Each role
 * casts the untyped target and payload to the types it expects. So a constructor call must pair
 * kind with matching objects, or the first callback throws ClassCastException.
 */
package app.callback

import VideoHandle.OnEditorListener
import android.net.Uri
import android.text.TextUtils
import android.view.View
import app.listener.StickerSaveRunnable
import app.listener.SubtitleSaveRunnable
import app.listener.VideoLoadRunnable
import camerafilter.FilterItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.otaliastudios.cameraview.filter.Filter
import com.stark.more.MoreInfoActivity
import com.stark.more.MoreItemAdapter
import com.stark.more.entity.MoreItem
import com.stark.picselect.activity.PictureSelectActivity
import com.stark.picselect.entity.SelectMediaEntity
import flc.ast.R
import flc.ast.activity.VideoFilterActivity
import flc.ast.activity.VideoStickerActivity
import flc.ast.activity.VideoSubtitleActivity
import flc.ast.camera.CameraFilterAdapter
import flc.ast.camera.CameraFilterFragment
import flc.ast.camera.CameraFilterFragment.FilterListener
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.Internal
import okhttp3.internal.Util
import okhttp3.internal.ws.RealWebSocket.Streams
import stark.common.basic.utils.FileP2pUtil
import stark.common.basic.utils.WorkPathUtil

class ActionCallback : Callback, OnEditorListener, OnItemClickListener, ObservableOnSubscribe<Any> {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // For kind 5, payload is the filter adapter and target the fragment; the list redraws only
        // when the selection moves, but the listener is told again even when the same item is
        // tapped twice.
        if (kind == 5) {
            val filterAdapter = payload as CameraFilterAdapter
            if (filterAdapter.selPos != position) {
                filterAdapter.selPos = position
                filterAdapter.notifyDataSetChanged()
            }
            val filterFragment = target as CameraFilterFragment
            if (filterFragment.mListener != null) {
                val filter: Filter = (filterAdapter.data[position] as FilterItem).filter
                (filterFragment.mListener as FilterListener).onFilterPicked(filter)
            }
        } else {
            // Every other kind reads payload as a MoreItemAdapter, and the picked item runs its
            // own action against the target activity.
            val moreItem = (payload as MoreItemAdapter).getItem(position) as MoreItem
            moreItem.action(target as MoreInfoActivity)
        }
    }

    override fun onProgress(progress: Float) {
        // Progress arrives as a fraction that is truncated to a whole percent, so 0.375 becomes
        // 37.
        val percent = (progress * 100).toInt()
        when (kind) {
            // Kind 1 updates the filter activity's dialog, and kind 2 appends the percent to the
            // sticker message; any other kind shows fixed subtitle text with no percent.
            1 -> VideoFilterActivity.getDialog(target as VideoFilterActivity)
                .setProgress(percent)
            2 -> (target as VideoStickerActivity).run { showDialog(getString(R.string.sticker_saving_tx) + percent + "%") }
            else -> (target as VideoSubtitleActivity).showDialog("正在添加字幕中...")
        }
    }

    override fun onSuccess() {
        // Work is posted with runOnUiThread so the activity is touched on the main thread; flag 0
        // marks success, and onFailure passes 1 to the same runnables.
        when (kind) {
            1 -> (target as VideoFilterActivity).runOnUiThread(
                VideoLoadRunnable(
                    this, 0
                )
            )
            2 -> (target as VideoStickerActivity).runOnUiThread(
                StickerSaveRunnable(
                    this, 0
                )
            )
            else -> (target as VideoSubtitleActivity).runOnUiThread(
                SubtitleSaveRunnable(
                    this, 0
                )
            )
        }
    }

    override fun onFailure() {
        when (kind) {
            1 -> (target as VideoFilterActivity).runOnUiThread(
                VideoLoadRunnable(
                    this, 1
                )
            )
            2 -> (target as VideoStickerActivity).runOnUiThread(
                StickerSaveRunnable(
                    this, 1
                )
            )
            else -> (target as VideoSubtitleActivity).runOnUiThread(
                SubtitleSaveRunnable(
                    this, 1
                )
            )
        }
    }

    /**
     * Makes sure each selected media item has a copy in the copy directory, records that copy's
     * path in androidQPath, and emits a single Boolean for the whole batch.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        var success = true
        val data = payload as MutableList<SelectMediaEntity>
        for (i in data.indices) {
            val mediaEntity = data[i]
            val newWorkPath: String =
                WorkPathUtil.generateFilePathByNameInCopyDir(mediaEntity.mediaName, false)
            val newWorkFile = File(newWorkPath)
            // An empty copy result means the copy failed, so the loop stops at the first failure
            // and items after it keep their old androidQPath.
            var copySrc: String? = ""
            if (!newWorkFile.exists()) {
                copySrc = FileP2pUtil.copyToPrivate(Uri.parse(data[i].uri), newWorkPath)
                if (TextUtils.isEmpty(copySrc)) {
                    success = false
                    break
                } else {
                    data[i].androidQPath = copySrc
                }
            } else {
                // An existing file is reused only when its length matches the recorded size;
                // otherwise it is copied again to the same path.
                if (newWorkFile.length() == mediaEntity.size) {
                    data[i].androidQPath = newWorkPath
                } else {
                    copySrc = FileP2pUtil.copyToPrivate(Uri.parse(data[i].uri), newWorkPath)
                    if (TextUtils.isEmpty(copySrc)) {
                        success = false
                        break
                    } else {
                        data[i].androidQPath = copySrc
                    }
                }
            }
            // Progress is computed from the index before the item counts as done, so four items
            // report 0, 25, 50 and 75.
            val progress = ((i.toDouble() / data.size) * 100).toInt()
            (target as PictureSelectActivity).setProgress(progress, i)
        }
        emitter.onNext(success)
    }

    /**
     * A transport failure before any response fails the session with no response attached.
     */
    override fun onFailure(call: Call, e: IOException) {
        (payload as SocketSession).failWebSocket(e, null)
    }

    override fun onResponse(
        call: Call,
        response: Response
    ) {
        val session = payload as SocketSession
        val exchange = Internal.instance.exchange(response)
        // If the handshake check or stream creation throws, the exchange is told the upgrade
        // failed, the session fails with the response, and the response is closed before
        // returning.
        val streams: Streams = try {
            session.checkResponse(response, exchange)
            exchange!!.newWebSocketStreams()
        } catch (e: IOException) {
            if (exchange != null) {
                exchange.webSocketUpgradeFailed()
            }
            session.failWebSocket(e, response)
            Util.closeQuietly(response)
            return
        }

        try {
            // The reader and writer are named from the redacted request URL, and onOpen fires
            // before loopReader starts reading frames on this thread; any exception fails the
            // session.
            session.initReaderAndWriter(
                "OkHttp WebSocket " + (target as Request).url().redact(),
                streams
            )
            session.listener.onOpen(session, response)
            session.loopReader()
        } catch (e: Exception) {
            session.failWebSocket(e, null)
        }
    }

    @JvmField
    val kind: Int
    @JvmField
    var target: Any? = null
    @JvmField
    var payload: Any? = null
    fun hasTarget() = target != null

    constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Leaves target and payload null, so hasTarget returns false until they are assigned.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    override fun toString(): String {
        // For kind 7, payload is printed as the name and target as the version.
        return if (kind == 7) {
            "RomInfo{name=" + payload as String? +
                    ", version=" + target as String? +
                    "}"
        } else super.toString()
    }

    /**
     * Sets up the WebSocket role used by onFailure and onResponse, with the session as payload and
     * the request as target.
     */
    constructor(session: SocketSession, request: Request) {
        kind = 0
        payload = session
        target = request
    }

    /**
     * Stores releaseName as payload and the realName array as target under kind 6.
     */
    constructor(releaseName: String, rawName: String, realName: Array<String?>) {
        kind = 6
        payload = releaseName
        target = realName
    }
}
