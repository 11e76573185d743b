/*
 * Drives the error book and the promoter's screens from the main screen against the stub server,
 * which is reset before each test, so the expected counts, names and balances come from its seed.
 * Each test signs in, starts MainActivity, taps a bottom tab and follows each intent a screen
 * fires: opened checks the target class and starts it from that intent, and returned hands a
 * finished child's result back to its parent. The private RecyclerView helpers lay a list out by
 * hand so that view holders exist before rows are tapped or read. Withdrawals and cards posted in
 * one test never reach another.
 */
package com.jalvitra.app

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.CommonTabLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.jalvitra.app.activity.AddBandCardActivity
import com.jalvitra.app.activity.BandCardListActivity
import com.jalvitra.app.activity.CashOutActivity
import com.jalvitra.app.activity.ErrorBookActivity
import com.jalvitra.app.activity.ErrorBookManageActivity
import com.jalvitra.app.activity.InviteFriendActivity
import com.jalvitra.app.activity.MainActivity
import com.jalvitra.app.activity.MyCourseActivity
import com.jalvitra.app.activity.PromoterActivity
import com.jalvitra.app.activity.TutorialsBookActivity
import com.jalvitra.app.bean.PromoterBean
import com.jalvitra.app.dialog.DownLoadDialog
import com.jalvitra.app.dialog.ErrorSimilarPractiseSettingDialog
import com.jalvitra.app.h5.H5Activity
import com.jalvitra.app.h5.H5Urls
import com.jalvitra.app.util.MMKVUtils
import com.jalvitra.app.wxapi.WxLogin
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The error book, and the promoter's team, invitation, cash-out and bank cards. */
class ErrorBookPromoterTest : AppTest() {

    /** The main screen, its agreement accepted at the first start, on the given tab. */
    private fun mainAt(tab: Int): MainActivity {
        // Saved before the start, so the screen opens as if its agreement had already been
        // accepted.
        MMKVUtils.saveIsReadProtocol()
        val main = start(MainActivity::class.java)
        settle()
        // The tab layout's first child holds the tab views in order, so getChildAt(tab) is the tab
        // at that index; promoter() passes 3 and errorBook() passes 0.
        click((main.findViewById<CommonTabLayout>(R.id.main_tab_layout).getChildAt(0) as ViewGroup).getChildAt(tab))
        settle()
        return main
    }

    /** Starts the screen that [from] asked for, as the system does. */
    private fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        // nextStarted pops the next recorded intent, and the !! fails the test when the screen
        // started nothing.
        val intent = nextStarted(from)!!
        assertEquals(type.name, intent.component!!.className)
        // Starting from the recorded intent keeps its extras, as the system would deliver them.
        return start(type, intent).also { settle() }
    }

    /** Signed in as user 1 (a promoter), from the 我的 tab to the promoter screen. */
    private fun promoter(): PromoterActivity {
        // The token is saved before MainActivity starts, so the 我的 tab loads as the signed-in user
        // 1.
        signIn()
        val me = mainAt(3)
        click(me.findViewById(R.id.layout_promoter))
        return opened(me, PromoterActivity::class.java)
    }

    private fun RecyclerView.row(i: Int): View {
        // Lays out only when the holder is missing: a 1000×5000 layout creates holders for every
        // row within that height, and a row beyond it stays null and fails the !!.
        if (findViewHolderForAdapterPosition(i) == null) { measure(0, 0); layout(0, 0, 1000, 5000) }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Reads every row through row, so it depends on all rows of the list fitting in the 5000 px
     * layout.
     */
    private fun RecyclerView.texts(id: Int) = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(id).text.toString() }

    private fun Activity.list() = findViewById<RecyclerView>(R.id.recycle_view)

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Hands the result that [child] set back to [parent], as the system does when it finishes. */
    private fun returned(parent: Activity, child: Activity) {
        // The child must have called finish itself; otherwise no result would ever reach the
        // parent.
        assertTrue(child.isFinishing)
        // receiveResult delivers the child's result code and data to the parent's
        // onActivityResult, matched by the child's own intent.
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        settle()
    }

    private fun errorBook(): ErrorBookActivity {
        val home = mainAt(0)
        click(home.findViewById(R.id.error_notes))
        return opened(home, ErrorBookActivity::class.java)
    }

    private fun ErrorBookActivity.grid() = findViewById<RecyclerView>(R.id.my_error_books_recycle_view)

    @Test
    fun errorBookShowsMyCoursesAndTheErrorsPerSubjectAndOpensTheH5Page() {
        val token = signIn()
        val book = errorBook()
        val courses = book.findViewById<RecyclerView>(R.id.books_recycle_view)
        // The seed gives the signed-in user two courses; tapping the second opens
        // TutorialsBookActivity with course id 101.
        assertEquals(2, courses.adapter!!.itemCount)
        click(courses.row(1))
        val course = nextStarted(book)!!
        assertEquals(TutorialsBookActivity::class.java.name, course.component!!.className)
        assertEquals(101, course.getIntExtra("id", 0))

        val grid = book.grid()
        // Nine subjects in a fixed order; in the seed only 数学 and 物理 hold an error, one each.
        assertEquals(listOf("语文", "数学", "英语", "物理", "化学", "生物", "政治", "历史", "地理"), grid.texts(R.id.error_subject_tv_name))
        assertEquals(listOf("0题", "1题", "0题", "1题", "0题", "0题", "0题", "0题", "0题"), grid.texts(R.id.error_subject_tv_number))
        click(grid.row(1))
        val h5 = nextStarted(book)!!
        assertEquals(H5Activity::class.java.name, h5.component!!.className)
        // The subject name appears twice: raw in id and percent-encoded in subject, with the
        // signed-in token between them.
        assertEquals(H5Urls.cuotiPage + "?id=数学&token=$token&subject=%E6%95%B0%E5%AD%A6", h5.getStringExtra("url"))

        click(book.findViewById(R.id.look_all))
        assertEquals(MyCourseActivity::class.java.name, nextStarted(book)!!.component!!.className)
    }

    @Test
    fun theErrorBookManagersDialogsCloseThroughARotation() {
        // Not signed in: the manage screen is started directly, with no server session.
        var manage = start(ErrorBookManageActivity::class.java)
        click(manage.findViewById(R.id.btn_errorDown))
        click(manage.findViewById(R.id.btn_similar))
        // After both taps, the dialog under the tag "tag" is a DownLoadDialog.
        assertTrue(manage.supportFragmentManager.findFragmentByTag("tag") is DownLoadDialog)
        // recreate saves and restores the state as a rotation does; the null below shows the
        // dialog is not brought back.
        manage = recreate(manage)
        assertNull(manage.supportFragmentManager.findFragmentByTag("tag"))
        // With the title's right button tapped first, the same btn_similar tap shows
        // ErrorSimilarPractiseSettingDialog instead.
        click(manage.mTvTitleRight)
        click(manage.findViewById(R.id.btn_similar))
        assertTrue(manage.supportFragmentManager.findFragmentByTag("tag") is ErrorSimilarPractiseSettingDialog)
        assertNull(recreate(manage).supportFragmentManager.findFragmentByTag("tag"))
    }

    @Test
    fun aSubjectOpensTheH5PageOnlyWhileItHoldsErrors() {
        val token = signIn()
        // the analysis dialog's own calls: one more 物理 question, the only 数学 one taken out
        call("errorbook/private/addErrorBook", """{"questionId":"q7"}""", token)
        call("errorbook/private/removeErrorBookByQuestionId", """{"questionId":"q1"}""", token)
        val book = errorBook()
        val grid = book.grid()
        // Row 3 is 物理, which now counts its seeded error plus q7.
        assertEquals("2题", grid.row(3).findViewById<TextView>(R.id.error_subject_tv_number).text)
        click(grid.row(1))
        // 数学 now holds none, so the tap gives a toast and starts nothing.
        assertEquals("暂无错题，请去教辅课程中添加", toast())
        assertNull(nextStarted(book))
        click(grid.row(3))
        assertTrue(nextStarted(book)!!.getStringExtra("url")!!.endsWith("&subject=%E7%89%A9%E7%90%86"))
    }

    @Test
    fun promoterShowsTheTotalsAndBothTeamsPagedAndOpensInviteAndCashOut() {
        val promoter = promoter()
        // Balance, income total, invite count and the team's pay count, shown as the seed holds
        // them.
        assertEquals(listOf("200", "560", "11", "2"),
            listOf(R.id.tvBalance, R.id.tvRmbTotal, R.id.tvInviteCount, R.id.tvTeamPayCount).map { promoter.text(it) })
        val team = promoter.list()
        assertEquals(11, team.adapter!!.itemCount) // the header row, then ten members
        assertEquals(listOf("李同学", "139****0001", "30"), listOf(R.id.tv_name, R.id.tv_account, R.id.tv_income).map { team.row(1).findViewById<TextView>(it).text.toString() })
        promoter.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        // Advances the looper clock by 2 s so tasks that the load-more posted with a delay run;
        // settle then waits for the request's answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        settle()
        assertEquals("蒋同学", team.texts(R.id.tv_name).last())
        // 12 rows: the header, ten members of the first page and one from the second.
        assertEquals(12, team.adapter!!.itemCount)

        team.requestLayout()
        settle()
        // Taps the indirect team without idling, so the scroll below happens while that request is
        // still out.
        promoter.findViewById<View>(R.id.tvInviteIndirect).performClick()
        team.scrollBy(0, team.height) // before the other team answers
        settle()
        // Only the header and the indirect team's single member remain; no row from the direct
        // team is left over.
        assertEquals(listOf("昵称", "赵同学"), team.texts(R.id.tv_name))

        click(promoter.findViewById(R.id.tvInviteFriend))
        assertEquals(InviteFriendActivity::class.java.name, nextStarted(promoter)!!.component!!.className)
        click(promoter.findViewById(R.id.tvCashOut))
        val cashOut = nextStarted(promoter)!!
        assertEquals(CashOutActivity::class.java.name, cashOut.component!!.className)
        // The PromoterBean extra carries the balance with two decimals, though the screen showed
        // it as 200.
        assertEquals("200.00", (cashOut.getSerializableExtra("bean") as PromoterBean).rmbBalance)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun invitePostersCarryTheInviteQrAndTheCurrentOneGoesToWeChat() {
        val promoter = promoter()
        click(promoter.findViewById(R.id.tvInviteFriend))
        val invite = opened(promoter, InviteFriendActivity::class.java)
        val banner = invite.findViewById<Banner<*, *>>(R.id.banner)
        assertEquals(2, banner.realCount)
        // The poster shown now, at banner page 0; its view is what the shared picture must match.
        val poster = invite.bannerAdapter.getCurrentView(0)!!
        val sent = mutableListOf<BaseReq>()
        // The proxy still forwards each call to the real SDK, so the share runs its normal path.
        WxLogin.api = recordingWechat(WxLogin.api, sent)
        click(invite.findViewById(R.id.btn_invite))
        // single fails the test if the tap sent no request or more than one.
        val req = sent.single() as SendMessageToWX.Req
        assertTrue(req.checkArgs())
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        // the picture is the poster as shown, its QR code leading to the user's invite link
        val image = (req.message.mediaObject as WXImageObject).imageData
        val picture = BitmapFactory.decodeByteArray(image, 0, image.size)
        // Same size as the poster, so the QR view's coordinates in the poster index the same
        // pixels in the picture.
        assertEquals(poster.width to poster.height, picture.width to picture.height)
        val qr = poster.findViewById<View>(R.id.share_qr)
        // Copies the QR view's rectangle out of the picture with a stride of its width, so the
        // array is exactly its width × height.
        val pixels = IntArray(qr.width * qr.height).also { picture.getPixels(it, 0, qr.width, qr.left, qr.top, qr.width, qr.height) }
        val source = RGBLuminanceSource(qr.width, qr.height, pixels)
        val link = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true)).text
        // The decoded link carries superUserId=1, the signed-in user's id.
        assertEquals("https://app.example/promoter/index.html#/?superUserId=1", link)
    }

    @Test
    fun cashOutShowsTheRecordsAndSendsAWithdrawalToTheChosenCard() {
        val promoter = promoter()
        click(promoter.findViewById(R.id.tvCashOut))
        val cashOut = opened(promoter, CashOutActivity::class.java)
        // The available amount is the seeded balance of 200.
        assertEquals("可提现金额200元", cashOut.text(R.id.tv_avaliable_amount))
        val records = cashOut.list()
        assertEquals(listOf("间接邀请佣金", "直接邀请佣金"), records.texts(R.id.tv_state))
        assertEquals(listOf("12", "30"), records.texts(R.id.tv_price))

        click(cashOut.findViewById(R.id.layout_add_band_card))
        val cards = opened(cashOut, BandCardListActivity::class.java)
        // Row 1 is the second seeded card; returned delivers it to the cash-out screen.
        click(cards.list().row(1))
        returned(cashOut, cards)
        // The chosen card is shown by its bank name and the last four digits of its number.
        assertEquals("中国建设银行  ( **** 5432 )", cashOut.text(R.id.tv_card_name))
        cashOut.findViewById<EditText>(R.id.et_amount).setText("37.5")
        click(cashOut.findViewById(R.id.btn_submit))
        settle()

        click(cashOut.findViewById(R.id.tv_cash_out_record))
        settle()
        // The new withdrawal of 37.5 is listed first, still pending, above the seeded paid record.
        assertEquals(listOf("审核中", "已到账"), records.texts(R.id.tv_state))
        assertEquals(listOf("37.5", "100"), records.texts(R.id.tv_price))
        promoter.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        settle()
        // The promoter's balance after a refresh: 200 − 37.5 = 162.5.
        assertEquals("162.5", promoter.text(R.id.tvBalance))
    }

    @Test
    fun cashOutAsksForAnAmountAndACardAndTheServerForTheBalance() {
        val promoter = promoter()
        click(promoter.findViewById(R.id.tvCashOut))
        val cashOut = opened(promoter, CashOutActivity::class.java)
        val amount = cashOut.findViewById<EditText>(R.id.et_amount)
        click(cashOut.findViewById(R.id.btn_submit))
        // Checked before anything is sent: an empty amount gives this toast.
        assertEquals("请输入提现金额", toast())
        amount.setText("20")
        click(cashOut.findViewById(R.id.btn_submit))
        // With an amount but no card chosen, the screen asks for a card.
        assertEquals("点击添加银行卡", toast())

        click(cashOut.findViewById(R.id.layout_add_band_card))
        val cards = opened(cashOut, BandCardListActivity::class.java)
        click(cards.list().row(0))
        returned(cashOut, cards)
        // 0.01 more than the balance of 200; the server refuses it with the toast below.
        amount.setText("200.01")
        click(cashOut.findViewById(R.id.btn_submit))
        settle()
        assertEquals("可提现金额不足", toast())
        click(cashOut.findViewById(R.id.tv_cash_out_record))
        settle()
        // No pending record was added: only the seeded paid one is listed.
        assertEquals(listOf("已到账"), cashOut.list().texts(R.id.tv_state))
    }

    @Test
    fun bankCardsAreAddedEditedAndDeletedAndTheListFollows() {
        val promoter = promoter()
        click(promoter.findViewById(R.id.tvCashOut))
        val cashOut = opened(promoter, CashOutActivity::class.java)
        click(cashOut.findViewById(R.id.layout_add_band_card))
        val cards = opened(cashOut, BandCardListActivity::class.java)
        val list = cards.list()
        // The seed holds two cards, in this order.
        assertEquals(listOf("中国工商银行", "中国建设银行"), list.texts(R.id.tv_bank_name))

        click(cards.findViewById(R.id.btn_add))
        val add = opened(cards, AddBandCardActivity::class.java)
        // The add screen opened from btn_add has the title for a new card.
        assertEquals("新增银行卡", add.mTvTitle.text)
        fill(add, "张小明", "6228480000000001111", "中国农业银行", "13800000001")
        click(add.findViewById(R.id.btn_save))
        settle()
        returned(cards, add)
        // The new card is appended after the seeded two once the result reaches the list.
        assertEquals(listOf("中国工商银行", "中国建设银行", "中国农业银行"), list.texts(R.id.tv_bank_name))

        click(list.row(0).findViewById(R.id.edit_card))
        val edit = opened(cards, AddBandCardActivity::class.java)
        assertEquals("修改银行卡", edit.mTvTitle.text)
        // Opened through a row's edit button, the form is filled with that card's number.
        assertEquals("6222020200012345678", edit.text(R.id.et_card))
        edit.findViewById<EditText>(R.id.et_card).setText("6222020200099990000")
        click(edit.findViewById(R.id.btn_save))
        settle()
        returned(cards, edit)
        // The edited number replaces the one at row 0; the row's place is kept.
        assertEquals("6222020200099990000", list.texts(R.id.tv_bank_account)[0])

        click(list.row(1).findViewById(R.id.edit_card))
        val delete = opened(cards, AddBandCardActivity::class.java)
        click(delete.findViewById(R.id.btn_delete))
        settle()
        // The delete goes through the same screen's result; the second seeded card is gone and the
        // others keep their order.
        returned(cards, delete)
        assertEquals(listOf("中国工商银行", "中国农业银行"), list.texts(R.id.tv_bank_name))
    }

    /**
     * zip pairs the four field ids with the values in order; with fewer values the remaining
     * fields are left as they are.
     */
    private fun fill(add: Activity, vararg values: String) =
        listOf(R.id.et_name, R.id.et_card, R.id.et_select_card, R.id.et_phone).zip(values).forEach { (id, v) -> add.findViewById<EditText>(id).setText(v) }

    @Test
    fun theCardTappedAfterTheListReloadsIsTheOneCashOutGets() {
        val promoter = promoter()
        click(promoter.findViewById(R.id.tvCashOut))
        val cashOut = opened(promoter, CashOutActivity::class.java)
        click(cashOut.findViewById(R.id.layout_add_band_card))
        var cards = opened(cashOut, BandCardListActivity::class.java)
        click(cards.findViewById(R.id.btn_add))
        val add = opened(cards, AddBandCardActivity::class.java)
        fill(add, "张小明", "6228480000000001111", "中国农业银行", "13800000001")
        click(add.findViewById(R.id.btn_save))
        settle()
        returned(cards, add)
        // Row 2 is the card just added, after the two seeded ones.
        click(cards.list().row(2))
        returned(cashOut, cards)
        assertEquals("中国农业银行  ( **** 1111 )", cashOut.text(R.id.tv_card_name))

        // a picker left with back keeps the card chosen before
        click(cashOut.findViewById(R.id.layout_add_band_card))
        cards = opened(cashOut, BandCardListActivity::class.java)
        // Back finishes the picker, so returned's isFinishing check holds, but no card comes back
        // with it.
        cards.onBackPressed()
        returned(cashOut, cards)
        assertEquals("中国农业银行  ( **** 1111 )", cashOut.text(R.id.tv_card_name))
    }
}
