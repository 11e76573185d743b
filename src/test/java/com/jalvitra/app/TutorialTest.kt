/*
 * Robolectric tests that drive the tutorial screen from the bookshelf, the book search and the
 * error book, checking its labels, its question dialog, trial limits, chapter choice, analysis
 * images and error-book toggle. Each test signs in, starts activities from the intents the
 * previous screen recorded, and lets posted work run through settle() before it asserts. Some
 * checks read the server's records back through call() and the token from signIn(). The private
 * helpers lay out RecyclerViews so that item views exist, read each item's state, and send touch
 * events where a plain click is not used.
 */
package com.jalvitra.app

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import cn.jzvd.Jzvd
import com.jalvitra.app.activity.ErrorBookActivity
import com.jalvitra.app.activity.MainActivity
import com.jalvitra.app.activity.TeachingBookSearchActivity
import com.jalvitra.app.activity.TutorialsBookActivity
import com.jalvitra.app.dialog.CourseNodeSelectDialog
import com.jalvitra.app.dialog.QuestionAnalysisDialog
import com.jalvitra.app.fragment.SearchBooksFragment
import com.jalvitra.app.util.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The tutorial screen (TutorialsBookActivity) and its question dialog, reached from the bookshelf, search and the error book. */
class TutorialTest : AppTest() {

    @Test
    fun aTutorialOnTheBookshelfOpensAtTheStudiedQuestionWithAnswerAnalysisAndVideo() {
        val token = signIn()
        // Sets the MMKV protocol flag before MainActivity is created, so the flag is already
        // stored when the screen starts.
        MMKVUtils.saveIsReadProtocol()
        val main = start(MainActivity::class.java).also { settle() }
        // The -1 default leaves out fragments without a "position" argument, and the view check
        // drops fragments that were never shown.
        val shelf = main.allFragments().first { it.arguments?.getInt("position", -1) == 0 && it.view != null }
        click(item(shelf.requireView().findViewById(R.id.recycler_view), 0).findViewById(R.id.teaching_book_image))
        settle()
        // Robolectric only records started intents, so the tutorial activity is built from the
        // intent the shelf click produced.
        val book = start(TutorialsBookActivity::class.java, nextStarted(main)!!).also { settle() }
        assertEquals("七年级数学上册练习册精解", text(book, R.id.tv_book_name))
        assertEquals("七年级上学期", text(book, R.id.tv_book_grade))
        assertEquals("第一章 有理数/1.1 正数和负数", text(book, R.id.tv_select_course_node))
        assertEquals("已试听2/2节，购买后解锁全部课程", text(book, R.id.btn_study_course))

        // the last studied question opens at once
        val dialog = dialog(book)
        // The star marks the checked item, so the dialog opens on the second question.
        assertEquals(listOf("第1题", "*第2题", "第3题"), names(dialog.mBinding.nodeRecyclerView))
        assertEquals("-3米", dialog.answer())
        assertEquals("相反意义的量用正负数表示。", dialog.mBinding.tvTextAnalysis.text.toString().trim())
        assertEquals("加入错题本", dialog.mBinding.btnRemoveErrorBook.text)
        assertEquals(View.INVISIBLE, dialog.mBinding.layoutNext.visibility)
        val player = dialog.mBinding.jzVideo
        // The video URL points at the local test server's port.
        assertEquals("http://127.0.0.1:${server.port()}/app-api/files/lesson.mp4", player.jzDataSource.currentUrl)
        // ShadowMediaPlayer needs media info for a data source before it can prepare it: a 2000 ms
        // clip with no preparation delay, which reports rendering start 1 ms in.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0).apply { scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0) } }
        click(player.startButton)
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)) // play on mobile data
        // No real surface is created under Robolectric, so the test hands the media interface a
        // texture itself.
        player.mediaInterface.onSurfaceTextureAvailable(SurfaceTexture(0), 160, 90)
        // Each poll advances the main looper by 10 ms, so the scheduled media events run until the
        // player reports STATE_PLAYING.
        waitFor("the video playing") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); player.state == Jzvd.STATE_PLAYING }
        settle()
        // One play reached the server's course record.
        assertEquals(1, detail(token).getAsJsonObject("detils").get("playCount").asInt)

        tap(item(dialog.mBinding.nodeRecyclerView, 0)) // studied before: open without a try left
        settle()
        assertEquals("B. -2", dialog.answer())
        assertEquals("移除错题本", dialog.mBinding.btnRemoveErrorBook.text)
        // The screen's own list follows the question chosen in the dialog.
        assertEquals(listOf("*第1题", "第2题", "第3题"), names(book.findViewById(R.id.node_recycler_view)))
        dialog.dismiss()
        settle()
        // The study point is stored only once the dialog is dismissed.
        assertEquals(201111, detail(token).get("studyPointId").asInt)
    }

    @Test
    fun analysisImagesOpenInTheViewerFromTheTappedOneAndTheLastOneIsRemembered() {
        signIn("13800000003", "pass5678")
        val book = fromSearch("练习册")
        val images = book.findViewById<RecyclerView>(R.id.recycler_view)
        // The look tag marks the remembered image, which is the first one at the start.
        assertEquals(listOf(View.VISIBLE, View.GONE), tags(images))
        click(item(images, 1).findViewById(R.id.tv_content))
        val viewer = ShadowDialog.getLatestDialog()
        assertTrue(viewer.isShowing)
        // The viewer's content root holds a ViewPager2, opened at the tapped image's index 1.
        val pager = viewer.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewPager2
        assertEquals(1, pager.currentItem)
        assertEquals(listOf(View.GONE, View.VISIBLE), tags(images))
        pager.currentItem = 0 // paging in the viewer moves the mark
        settle()
        assertEquals(listOf(View.VISIBLE, View.GONE), tags(images))
        // The pager is left on the second image before closing, so the relaunch below can show
        // that the last viewed one is stored.
        pager.currentItem = 1
        viewer.dismiss()
        val again = start(TutorialsBookActivity::class.java, book.intent).also { settle() }
        assertEquals(listOf(View.GONE, View.VISIBLE), tags(again.findViewById(R.id.recycler_view)))
    }

    @Test
    fun trialGateOpensUnstudiedQuestionsOnlyWhileTriesRemain() {
        signIn("13800000003", "pass5678")
        val book = fromSearch("练习册")
        val screenList = book.findViewById<RecyclerView>(R.id.node_recycler_view)
        assertEquals(listOf("*第1题", "第2题", "第3题"), names(screenList))
        // With no tries used, no fragment is shown under the "tag" tag, so the dialog does not
        // open by itself.
        assertNull(book.supportFragmentManager.findFragmentByTag("tag"))
        assertEquals("已试听0/2节，购买后解锁全部课程", text(book, R.id.btn_study_course))
        tap(item(screenList, 1))
        settle()
        val dialog = dialog(book)
        assertEquals("-3米", dialog.answer())

        tap(item(dialog.mBinding.nodeRecyclerView, 2)) // the second try; the first one's study is recorded
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the screen asks for its trial count a second later
        settle()
        assertEquals("C. 既不是正数也不是负数", dialog.answer())
        assertEquals("已试听1/2节，购买后解锁全部课程", text(book, R.id.btn_study_course))
        tap(item(dialog.mBinding.nodeRecyclerView, 0))
        settle()
        // A refused tap shows the limit toast and leaves the shown answer unchanged.
        assertEquals("已达到试学次数，请订阅", toast())
        assertEquals("C. 既不是正数也不是负数", dialog.answer())
        dialog.dismiss()
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // asked again a second after the study is recorded
        settle()
        assertEquals("已试听2/2节，购买后解锁全部课程", text(book, R.id.btn_study_course))

        ShadowToast.reset()
        tap(item(screenList, 0))
        settle()
        assertEquals("已达到试学次数，请订阅", toast())
        // Once the limit is reached, the screen list opens no dialog for an unstudied question
        // either.
        assertTrue(book.supportFragmentManager.fragments.none { it is QuestionAnalysisDialog })
        tap(item(screenList, 2)) // studied: still opens
        settle()
        assertEquals("C. 既不是正数也不是负数", dialog(book).answer())
        // dialog() uses single(), so this fails unless the recreated screen shows exactly one
        // question dialog.
        dialog(recreate(book).also { settle() }) // a rotation closes it, and the new screen opens the studied question again
    }

    @Test
    fun aFreeTutorialCountsAsBoughtAndGoesOnToTheNextQuestion() {
        val token = signIn("13800000003", "pass5678")
        val book = fromSearch("物理")
        // A free course hides the subscribe bar.
        assertEquals(View.GONE, book.findViewById<View>(R.id.layout_subscribe).visibility)
        tap(item(book.findViewById(R.id.node_recycler_view), 0))
        settle()
        val dialog = dialog(book)
        assertEquals("A. 米", dialog.answer())
        // The next button is shown here, unlike in the first test, where layoutNext stays
        // INVISIBLE.
        assertEquals(View.VISIBLE, dialog.mBinding.layoutNext.visibility)
        click(dialog.mBinding.btnNext)
        settle()
        assertEquals("3600", dialog.answer())
        // The second question has no video, so moving to it also shows this toast.
        assertEquals("视频不存在", toast())
        assertEquals(listOf("第1题", "*第2题"), names(dialog.mBinding.nodeRecyclerView))
        // the question left has its progress saved, and the screen follows
        assertEquals(1, call("index/private/getCourseTrialLearn", """{"courseId":202}""", token).getAsJsonObject("data")["userTryCount"].asInt)
        assertEquals(listOf("第1题", "*第2题"), names(book.findViewById(R.id.node_recycler_view)))
        // On the last question of the section, next only shows the toast, so no settle is needed.
        click(dialog.mBinding.btnNext)
        assertEquals("已是当前章节最后一题，请切换章节", toast())
    }

    @Test
    fun chapterChoiceGivesTheSectionWithItsChapterNameOrTheChapterItself() {
        signIn("13800000003", "pass5678")
        val book = fromSearch("练习册")
        val label = book.findViewById<TextView>(R.id.tv_select_course_node)
        var choice = choose(book, label)
        // Both wheels start at their first item.
        assertEquals(listOf(0, 0), listOf(choice.mBinding.wheelParent.currentPosition, choice.mBinding.wheelChild.currentPosition))
        next(choice.mBinding.wheelChild)
        next(choice.mBinding.wheelChild)
        click(choice.mBinding.tvConfirm)
        // The third section has no analysis, so the confirm only toasts and the label keeps the
        // earlier choice.
        assertEquals("第一章 有理数1.3 绝对值没有解析信息", toast())
        assertEquals("第一章 有理数/1.1 正数和负数", label.text)

        choice = choose(book, label)
        next(choice.mBinding.wheelParent) // a chapter without sections is chosen itself
        click(choice.mBinding.tvConfirm)
        assertEquals("第二章 整式", label.text)
        val screenList = book.findViewById<RecyclerView>(R.id.node_recycler_view)
        assertEquals(listOf("*第1题"), names(screenList))

        tap(item(screenList, 0))
        settle()
        assertEquals("A. -2", dialog(book).answer())
        dialog(book).dismiss()
        settle()

        // A new activity from the same intent opens the dialog at once and restores chapter two.
        val again = start(TutorialsBookActivity::class.java, book.intent).also { settle() } // the chapter's question was studied last
        val dialog = dialog(again)
        assertEquals("第二章 整式", text(again, R.id.tv_select_course_node))
        assertEquals(listOf("*第1题"), names(again.findViewById(R.id.node_recycler_view)))
        assertEquals("第二章 整式", dialog.mBinding.tvSelectCourseNode.text)
        choose(again, again.findViewById(R.id.tv_select_course_node)).dismiss()
        settle()
        // Confirming without turning the wheels gives the first chapter's first section, and both
        // the dialog and the screen take it.
        click(choose(again, dialog.mBinding.tvSelectCourseNode).mBinding.tvConfirm) // from inside the dialog
        settle()
        assertEquals("第一章 有理数/1.1 正数和负数", dialog.mBinding.tvSelectCourseNode.text)
        assertEquals("第一章 有理数/1.1 正数和负数", text(again, R.id.tv_select_course_node))
        assertEquals(listOf("第1题", "第2题", "第3题"), names(dialog.mBinding.nodeRecyclerView))

        // book is the first activity of this test, still alive, so its label can open another
        // chooser.
        choose(book, label) // a rotation with the choice showing
        // After recreation, the chooser is not restored.
        assertTrue(recreate(book).also { settle() }.supportFragmentManager.fragments.none { it is CourseNodeSelectDialog })
    }

    @Test
    fun errorBookToggleFromTheErrorBookCourseStrip() {
        signIn()
        val errors = start(ErrorBookActivity::class.java).also { settle() }
        // sujectCount is a String, so the counts are compared as text.
        assertEquals("1", errors.allBooks[1].sujectCount)
        click(item(errors.findViewById(R.id.books_recycle_view), 0))
        val book = start(TutorialsBookActivity::class.java, nextStarted(errors)!!).also { settle() }
        val button = dialog(book).mBinding.btnRemoveErrorBook
        assertEquals("加入错题本", button.text)
        click(button)
        settle()
        assertEquals("加入成功", toast())
        assertEquals("移除错题本", button.text)
        // A newly started error book reads the count again: 2 after adding, and 1 after the
        // removal below.
        assertEquals("2", start(ErrorBookActivity::class.java).also { settle() }.allBooks[1].sujectCount)
        click(button)
        settle()
        assertEquals("移除成功", toast())
        assertEquals("加入错题本", button.text)
        assertEquals("1", start(ErrorBookActivity::class.java).also { settle() }.allBooks[1].sujectCount)
    }

    /**
     * Searches for word, switches to the second page, opens the first result and returns the
     * tutorial activity it started.
     */
    private fun fromSearch(word: String): TutorialsBookActivity {
        val search = start(TeachingBookSearchActivity::class.java)
        search.findViewById<EditText>(R.id.et_search_keyword).setText(word)
        click(search.findViewById(R.id.btn_search))
        search.findViewById<ViewPager>(R.id.viewpager).currentItem = 1 // 教辅课程
        settle()
        // Index 1 relies on the SearchBooksFragment for pager page 1 being second in the fragment
        // list.
        val list = search.supportFragmentManager.fragments.filterIsInstance<SearchBooksFragment>()[1].requireView()
        click(item(list.findViewById(R.id.recycler_view), 0))
        return start(TutorialsBookActivity::class.java, nextStarted(search)!!).also { settle() }
    }

    /**
     * single() throws if there is no question dialog or more than one.
     */
    private fun dialog(book: FragmentActivity) = book.supportFragmentManager.fragments.filterIsInstance<QuestionAnalysisDialog>().single()

    /**
     * Trimmed, so padding around the answer text does not affect comparisons.
     */
    private fun QuestionAnalysisDialog.answer() = mBinding.tvAnswer.text.toString().trim()

    private fun choose(book: FragmentActivity, label: View): CourseNodeSelectDialog {
        click(label)
        return book.supportFragmentManager.fragments.filterIsInstance<CourseNodeSelectDialog>().single()
    }

    /** The list's item view at [i], after laying the list out. */
    private fun item(list: RecyclerView, i: Int): View {
        // Measuring with 0 specs (UNSPECIFIED) and laying out at 1080x2000 binds the view holders;
        // items below 2000 px stay unbound and the !! below throws.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Covers every adapter position and lays the list out again for each item.
     */
    private fun <T> each(list: RecyclerView, what: (View) -> T) = (0 until list.adapter!!.itemCount).map { what(item(list, it)) }

    /** The questions' names, the checked one marked with a star. */
    private fun names(list: RecyclerView) = each(list) { it.findViewById<CheckBox>(R.id.tv_content).let { c -> (if (c.isChecked) "*" else "") + c.text } }

    private fun tags(list: RecyclerView) = each(list) { it.findViewById<View>(R.id.look_tag).visibility }

    /** A finger's tap in the middle of the view (on a question that is its name). */
    private fun tap(view: View) {
        // DOWN and UP share one time t, so together they read as a tap rather than a long press.
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // The events hit the middle of the view, which on a question item is its name.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, view.width / 2f, view.height / 2f, 0))
        // Idling runs the work that the touch handling posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A tap below the middle of the wheel: its next item. */
    private fun next(wheel: View) {
        // Unlike tap, this does not idle the looper afterwards.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // y = 5000 lies below the middle of the wheel, so the wheel steps one item forward.
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 5000f, 0))
    }

    /**
     * Reads course 201, the shelf course of the first test.
     */
    private fun detail(token: String) = call("index/private/courseDetilsOne", """{"courseId":201}""", token).getAsJsonObject("data")

    /**
     * Returned as a String, so it compares equal to string literals in assertEquals.
     */
    private fun text(book: FragmentActivity, id: Int) = book.findViewById<TextView>(id).text.toString()
}
