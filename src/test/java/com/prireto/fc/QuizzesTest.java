/*
 * Drives the article quiz, the online exams and the knowledge contest through Robolectric,
 * asserting the scores, mistakes and points each screen shows after the answers are ticked. Each
 * test logs in, opens a list or pre-screen, and starts the quiz screen from the intent that screen
 * fired. It answers page by page with the small helpers here and then reads the result screen.
 * Screens are paused and resumed mid-quiz to check that answers and counters survive. Some tests
 * make the next request to a named path fail, to see how lists and quiz screens behave without
 * their data.
 */
package com.prireto.fc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;

import com.prireto.fc.activity.ArticleDetailActivity;
import com.prireto.fc.activity.ExamActivity;
import com.prireto.fc.activity.ExamActivity1;
import com.prireto.fc.activity.ExamResultActivity;
import com.prireto.fc.activity.KnowledgeContestActivity;
import com.prireto.fc.activity.KnowledgeContestingActivity;
import com.prireto.fc.activity.LoginActivity;
import com.prireto.fc.activity.MainActivity;
import com.prireto.fc.activity.MistakeQuestionAnalysisActivity;
import com.prireto.fc.activity.MyHistoryExamResultActivity;
import com.prireto.fc.activity.MyMistakeQuestionActivity;
import com.prireto.fc.activity.OnlineExamActivity;
import com.prireto.fc.activity.TestActivity;
import com.prireto.fc.activity.TestPreActivity;
import com.prireto.fc.activity.TestWrongQuestionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10 article quiz, J11 online exam and J12 knowledge contest, graded by the server stand-in. */
public class QuizzesTest extends AppTestBase {
    /**
     * View ids of the four answer options on a question page, used both to tick an option and to
     * read whether it is checked.
     */
    private static final int A = R.id.exam_option_a, B = R.id.exam_option_b, C = R.id.exam_option_c, D = R.id.exam_option_d;
    /**
     * View ids of the next, previous and hand-in buttons on a quiz screen's root view.
     */
    private static final int NEXT = R.id.tv_next, PRE = R.id.tv_pre, HAND = R.id.tv_hand_exam;

    /**
     * ShadowToast.reset clears the toasts Robolectric has recorded, so the text read afterwards
     * comes from this click rather than from an earlier one.
     */
    private static String clickForToast(View root, int id) {
        ShadowToast.reset();
        click(root, id);
        return toast();
    }

    /** Lets the requests a screen made when it opened come back. */
    /** Opens the screen that {@code from} started, keeping its controller to pause and resume it. */
    private static <T extends Activity> ActivityController<T> start(Activity from, Class<T> screen) {
        // Asserting the target class first makes a wrong navigation fail here, instead of building
        // the wrong screen; the same intent is then handed to the new activity so it sees the
        // extras that were sent.
        Intent intent = nextStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The user leaves the screen for another app or screen and comes back to it. */
    private static void leaveAndReturn(ActivityController<?> screen) {
        // Robolectric controllers only accept lifecycle steps in Android's order, so the screen
        // goes through pause and stop before restart, start and resume.
        screen.pause().stop().restart().start().resume();
    }

    /** The visibility of a view in the row at the adapter position, GONE while the row is not laid out. */
    private static int visibility(Activity screen, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not currently laid out,
        // which is reported as GONE rather than throwing.
        RecyclerView.ViewHolder holder = ((RecyclerView) screen.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(position);
        return holder == null ? View.GONE : holder.itemView.findViewById(id).getVisibility();
    }

    private static int rows(Activity screen) {
        // The count includes header rows; for example, the exam list's 11 rows are one header plus
        // ten papers.
        return ((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    /** Ticks the options on the question page at the position, then taps the button. */
    private static void answer(Activity quiz, int position, int button, int... options) {
        // Options are clicked in the order given on the page at that position, and only then is
        // the button on the activity's root view tapped.
        for (int option : options) click(row(list(root(quiz)), position), option);
        click(root(quiz), button);
    }

    private static boolean checked(View page, int option) {
        // The cast holds only for option views that are CompoundButtons, which is what lets a
        // checked state be read from the page.
        return ((CompoundButton) page.findViewById(option)).isChecked();
    }

    private static View noticeDialog(String rule) {
        // Matching the notice text pins down which rule notice each flow raises before the caller
        // taps one of its buttons.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(rule, text(dialog, R.id.tv_notice_content));
        return dialog;
    }

    /**
     * The caller gets back the result screen so it can tap the title's right button to leave it.
     */
    private static ExamResultActivity result(Activity quiz, String title, String score, String wrong, String points) {
        ExamResultActivity result = follow(quiz, ExamResultActivity.class);
        View r = root(result);
        assertEquals(title, text(r, R.id.tv_title_text));
        assertEquals(score, text(r, R.id.tv_exam_result_score));
        assertEquals(wrong, text(r, R.id.tv_exam_result_wrong_num));
        assertEquals(points, text(r, R.id.tv_exam_result_integral));
        return result;
    }

    /**
     * The pre-quiz screen is opened directly with article id 201. Letting replies arrive before
     * returning means its opening requests have been answered when the test starts tapping.
     */
    private static ActivityController<TestPreActivity> testPre() {
        logIn();
        Intent intent = new Intent(app(), TestPreActivity.class).putExtra(ArticleDetailActivity.ARTICLE_ID, "201");
        ActivityController<TestPreActivity> pre = Robolectric.buildActivity(TestPreActivity.class, intent).setup();
        letRepliesArrive();
        return pre;
    }

    @Test
    public void articleQuizIsGradedAndItsMistakeReviewed() {
        ActivityController<TestPreActivity> pre = testPre();
        // Before any attempt has been made, the mistake check answers with a toast instead of
        // opening a screen.
        assertEquals("暂无错题", clickForToast(root(pre.get()), R.id.tv_check_wrong));
        click(root(pre.get()), R.id.tv_start_test);
        click(noticeDialog("1. 每篇文章的小试牛刀限时作答，时间到自动交卷；\n2. 须作答当前题目才能进入下一题；\n3. 首次答题按得分获得积分，答错的题目可在“查看错题”中复习。"), R.id.tv_exam_sure);
        ActivityController<TestActivity> quiz = start(pre.get(), TestActivity.class);
        TestActivity q = quiz.get();
        assertEquals("危化品仓库内的物品应当怎样存放？", text(row(list(root(q)), 0), R.id.tv_question_title));
        assertEquals("总分：100分", text(root(q), R.id.tv_test_total_score));
        // Tapping next with nothing ticked only shows a toast and stays on page 1.
        assertEquals("请选择答案", clickForToast(root(q), NEXT));
        // On page 1 both A and B are ticked before next is tapped.
        answer(q, 0, NEXT, A, B);
        assertEquals("多选题", text(row(list(root(q)), 1), R.id.tv_question_type));
        // On page 2, A, B and D are ticked and the previous button takes the quiz back to page 1.
        answer(q, 1, PRE, A, B, D);
        // Only B stays checked on page 1, so the later tick replaced the earlier one there.
        assertTrue(checked(row(list(root(q)), 0), B));
        assertFalse(checked(row(list(root(q)), 0), A));
        click(root(q), NEXT);
        // Going forward again, page 2 still shows A and D ticked and C untouched.
        assertTrue(checked(row(list(root(q)), 1), A) && checked(row(list(root(q)), 1), D) && !checked(row(list(root(q)), 1), C));
        click(root(q), NEXT);
        // Leaving and returning on the last page must keep the position, shown by the 3/3 counter.
        leaveAndReturn(quiz);
        assertEquals("3/3", text(root(q), R.id.tv_exam_curr_num));
        // Hand-in is held back like next while the last page is unanswered.
        assertEquals("请选择答案", clickForToast(root(q), HAND));
        answer(q, 2, HAND, A);
        // One wrong answer out of three gives a score of 80 and 8 points.
        click(root(result(q, "小试牛刀", "80", "1", "+8")), R.id.tv_title_right);

        // The pre-quiz screen reloads when it is shown again, so the new mistake is there once the
        // replies arrive.
        leaveAndReturn(pre);
        letRepliesArrive();
        click(root(pre.get()), R.id.tv_check_wrong);
        TestWrongQuestionActivity wrong = follow(pre.get(), TestWrongQuestionActivity.class);
        // Row 1 holds the question answered wrongly, showing the user's answer next to the correct
        // one.
        assertEquals(2, rows(wrong));
        View mistake = row(list(root(wrong)), 1);
        assertEquals("性质相抵触的危化品可以存放在同一库房。", text(mistake, R.id.tv_wrong_question_title));
        assertEquals("你的答案：正确", text(mistake, R.id.tv_wrong_your_answer));
        assertEquals("正确答案：错误", text(mistake, R.id.tv_wrong_right_answer));
        mistake.performClick();
        View analysis = root(follow(wrong, MistakeQuestionAnalysisActivity.class));
        assertEquals("判断题", text(analysis, R.id.tv_question_type));
        // The analysis page keeps the user's own choice, A, ticked.
        assertTrue(checked(analysis, A));
        assertEquals("性质相抵触的危化品混存可能发生反应，必须分开存放。", text(analysis, R.id.tv_question_analysis));
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        click(root(main), R.id.tv_tab_mine);
        // The Mine tab's usable points have to reach 128, which includes the 8 just earned;
        // waitFor covers the reply arriving later.
        waitFor(() -> "128".equals(text(root(main), R.id.tv_usable_integral)));
    }

    @Test
    public void quizHandsItselfInWhenTimeRunsOut() {
        ActivityController<TestPreActivity> pre = testPre();
        click(root(pre.get()), R.id.tv_start_test);
        // Choosing not to see the notice again is what makes the second start, further down, open
        // the quiz with no dialog.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_exam_no_notice);
        TestActivity q = start(pre.get(), TestActivity.class).get();
        answer(q, 0, NEXT, A);
        row(list(root(q)), 1);
        // Idling the main looper for five minutes and two seconds runs past the five-minute limit,
        // so the quiz hands itself in; the result reports exactly 5分0秒 used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5 * 60 + 2));
        assertEquals("时间到了，马上交卷", toast());
        // The answer given on page 1 was A, which is wrong, and the two pages never answered count
        // as wrong too, so all three are wrong and nothing is earned.
        ExamResultActivity result = result(q, "小试牛刀", "0", "3", "0");
        assertEquals("5分0秒", text(root(result), R.id.tv_exam_use_time));
        click(root(result), R.id.tv_title_right);

        leaveAndReturn(pre);
        letRepliesArrive();
        ShadowDialog.reset();
        click(root(pre.get()), R.id.tv_start_test);
        // No dialog appears on this start, and the quiz screen is launched directly.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(TestActivity.class.getName(), nextStarted(pre.get()).getComponent().getClassName());
        click(root(pre.get()), R.id.tv_check_wrong);
        TestWrongQuestionActivity wrong = follow(pre.get(), TestWrongQuestionActivity.class);
        // Row 1 shows the A that was ticked, while row 3, which was never answered, shows an empty
        // answer.
        assertEquals(4, rows(wrong));
        assertEquals("你的答案：A", text(row(list(root(wrong)), 1), R.id.tv_wrong_your_answer));
        assertEquals("你的答案：", text(row(list(root(wrong)), 3), R.id.tv_wrong_your_answer));
    }

    @Test
    public void examListPagesAndShowsNoRecordYet() {
        // A second account with no exam history is used, so the header shows zero scores and no
        // mistakes.
        LoginActivity login = open(LoginActivity.class, new Intent(app(), LoginActivity.class));
        type(login, R.id.et_login_mobile, "13900139000");
        type(login, R.id.et_login_password, "654321");
        click(root(login), R.id.tv_login);
        MainActivity main = follow(login, MainActivity.class);
        click(root(main), R.id.layout_online_examination);
        OnlineExamActivity exams = follow(main, OnlineExamActivity.class);
        // The first page gives a header plus ten papers.
        waitFor(() -> rows(exams) == 11);
        letRepliesArrive();
        View header = row(list(root(exams)), 0);
        assertEquals("0", text(header, R.id.tv_last_exam_score));
        assertEquals("0分", text(header, R.id.tv_last_exam_best_result));
        assertEquals("暂无错题", clickForToast(header, R.id.ll_my_mistake_question));
        assertEquals("安全生产基础知识", text(row(list(root(exams)), 1), R.id.tv_exam_paper_title));
        // Papers this account has never sat hide their mistake button as INVISIBLE.
        assertEquals(View.INVISIBLE, visibility(exams, 1, R.id.tv_check_mistake_question));
        // Pulling up loads the next page, which adds one paper for 12 rows.
        pullUp(root(exams));
        waitFor(() -> rows(exams) == 12);
        ((RecyclerView) exams.findViewById(R.id.recyclerview)).scrollToPosition(11);
        assertEquals("安全常识自测（十一）", text(row(list(root(exams)), 11), R.id.tv_exam_paper_title));
    }

    @Test
    public void onlineExamIsGradedThenShownInHistoryAndMistakes() {
        MainActivity main = logIn();
        click(root(main), R.id.layout_online_examination);
        ActivityController<OnlineExamActivity> list = start(main, OnlineExamActivity.class);
        OnlineExamActivity exams = list.get();
        // The header's last score of 100 comes from this account's earlier attempt, before this
        // exam is sat.
        waitFor(() -> rows(exams) == 11 && "100".equals(text(row(list(root(exams)), 0), R.id.tv_last_exam_score)));
        letRepliesArrive();
        assertEquals("暂无错题", clickForToast(row(list(root(exams)), 0), R.id.ll_my_mistake_question));
        // Paper row 2 already has mistakes on record, so its button is visible.
        assertEquals(View.VISIBLE, visibility(exams, 2, R.id.tv_check_mistake_question));
        click(row(list(root(exams)), 1), R.id.tv_start_exam);
        click(noticeDialog("1. 考试限时，时间到自动交卷；\n2. 须作答当前题目才能进入下一题；\n3. 每套试卷首次考试按得分获得积分。"), R.id.tv_exam_no_notice);
        ActivityController<ExamActivity> exam = start(exams, ExamActivity.class);
        ExamActivity e = exam.get();
        row(list(root(e)), 0);
        assertEquals("安全生产基础知识", text(root(e), R.id.tv_exam_title));
        answer(e, 0, NEXT, A);
        answer(e, 1, NEXT, A, B, D);
        // Leaving mid-exam after two answers must keep the answers so that hand-in on page 3
        // grades all three.
        leaveAndReturn(exam);
        answer(e, 2, HAND, B);
        // One wrong answer gives 70 here and 14 points.
        click(root(result(e, "在线考试", "70", "1", "+14")), R.id.tv_title_right);

        leaveAndReturn(list);
        View header = row(list(root(exams)), 0);
        // Returning reloads the list: the last score becomes 70 and the paper just sat now shows
        // its mistake button.
        waitFor(() -> "70".equals(text(header, R.id.tv_last_exam_score)) && visibility(exams, 1, R.id.tv_check_mistake_question) == View.VISIBLE);
        assertEquals("1", text(header, R.id.tv_last_exam_wrong_num));
        // The best result stays at the earlier 100 rather than the new 70.
        assertEquals("100分", text(header, R.id.tv_last_exam_best_result));
        click(header, R.id.ll_my_mistake_question);
        MyMistakeQuestionActivity mistakes = follow(exams, MyMistakeQuestionActivity.class);
        waitFor(() -> rows(mistakes) == 2);
        assertEquals("灭火器压力表指针在哪个区域表示压力正常？", text(row(list(root(mistakes)), 1), R.id.tv_mistake_title));
        row(list(root(mistakes)), 1).performClick();
        View analysis = root(follow(mistakes, MistakeQuestionAnalysisActivity.class));
        // The mistake analysis shows the user's A ticked and B as the correct answer.
        assertTrue(checked(analysis, A) && !checked(analysis, B));
        assertEquals("正确答案：B", text(analysis, R.id.tv_right_answer));

        click(header, R.id.ll_best_result);
        MyHistoryExamResultActivity history = follow(exams, MyHistoryExamResultActivity.class);
        waitFor(() -> rows(history) == 3);
        // History row 0 is a header; row 1 holds this attempt's 70 and row 2 the earlier 100.
        assertEquals(asList("历史成绩"), texts(row(list(root(history)), 0)));
        assertEquals("安全生产基础知识", text(row(list(root(history)), 1), R.id.tv_history_exam_title));
        assertEquals("70分", text(row(list(root(history)), 1), R.id.tv_history_exam_score));
        assertEquals("100分", text(row(list(root(history)), 2), R.id.tv_history_exam_score));
    }

    @Test
    public void knowledgeContestIsEnteredOnce() {
        MainActivity main = logIn();
        click(root(main), R.id.layout_knowledge_contest);
        KnowledgeContestActivity contests = follow(main, KnowledgeContestActivity.class);
        // One header row plus three contests, read below as upcoming with a day count, already
        // entered, and in progress.
        waitFor(() -> rows(contests) == 4);
        letRepliesArrive();
        String[] states = new String[3];
        for (int i = 0; i < 3; i++) states[i] = text(row(list(root(contests)), i + 1), R.id.tv_iv_knowledge_contest_type);
        assertTrue(states[0].matches("还有\\d+天"));
        assertEquals("已参赛", states[1]);
        assertEquals("竞赛中", states[2]);
        // A contest already entered has its go button made unclickable.
        assertFalse(row(list(root(contests)), 1).findViewById(R.id.tv_go_competition).isClickable());
        click(row(list(root(contests)), 3), R.id.tv_go_competition);
        click(noticeDialog("1. 竞赛期间每人限参赛一次；\n2. 竞赛限时，时间到自动交卷；\n3. 按得分获得积分。"), R.id.tv_exam_sure);
        ActivityController<KnowledgeContestingActivity> contest = start(contests, KnowledgeContestingActivity.class);
        KnowledgeContestingActivity c = contest.get();
        row(list(root(c)), 0);
        assertEquals("安全生产知识竞赛", text(root(c), R.id.tv_exam_title));
        answer(c, 0, NEXT, A);
        // Leaving after the first answer must not lose it before the remaining two are given.
        leaveAndReturn(contest);
        answer(c, 1, NEXT, A, B);
        answer(c, 2, HAND, A);
        // One wrong answer gives 60 and 18 points.
        click(root(result(c, "知识竞赛", "60", "1", "+18")), R.id.tv_title_right);
        // The contest list refreshes on its own after the result screen closes, marking this
        // contest as entered and blocking its button.
        waitFor(() -> "已参赛".equals(text(row(list(root(contests)), 3), R.id.tv_iv_knowledge_contest_type)));
        assertFalse(row(list(root(contests)), 3).findViewById(R.id.tv_go_competition).isClickable());
    }

    @Test
    public void oneQuestionExamIsHandedInOnceAndFailedPagesAreAskedAgain() {
        MainActivity main = logIn();
        click(root(main), R.id.layout_online_examination);
        OnlineExamActivity exams = start(main, OnlineExamActivity.class).get();
        waitFor(() -> rows(exams) == 11);
        // A failed load-more leaves the 11 rows as they were, and a later pull-up still brings in
        // the 12th.
        failLoadMore(root(exams), "test");
        assertEquals(11, rows(exams));
        pullUp(root(exams));
        waitFor(() -> rows(exams) == 12);
        assertEquals("安全常识自测（十一）", text(row(list(root(exams)), 11), R.id.tv_exam_paper_title));

        // Paper row 3 has a single question. Sitting it ten times adds ten history records to the
        // one the account already has, making 11.
        for (int i = 0; i < 10; i++) {
            click(row(list(root(exams)), 3), R.id.tv_start_exam);
            // Only the first start shows the notice; asking not to see it again skips it on the
            // other nine.
            if (i == 0) click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_exam_no_notice);
            ExamActivity e = start(exams, ExamActivity.class).get();
            View page = row(list(root(e)), 0);
            if (i == 0) {
                assertEquals("1/1", text(root(e), R.id.tv_exam_curr_num));
                // With one question the next button is hidden and the counter reads 1/1.
                assertEquals(View.GONE, e.findViewById(NEXT).getVisibility());
                click(page, A);
                click(root(e), HAND);
                // A second hand-in tap straight after the first still ends on the result screen.
                click(root(e), HAND);
            } else {
                answer(e, 0, HAND, A);
            }
            assertEquals(ExamResultActivity.class.getName(), nextStarted(e).getComponent().getClassName());
        }

        click(row(list(root(exams)), 0), R.id.ll_best_result);
        ActivityController<MyHistoryExamResultActivity> history = start(exams, MyHistoryExamResultActivity.class);
        MyHistoryExamResultActivity h = history.get();
        // Eleven records fill the first history page of ten plus its header row, so the page holds
        // 11 rows.
        waitFor(() -> rows(h) == 11);
        failLoadMore(root(h), "test/history");
        assertEquals(11, rows(h));
        pullUp(root(h));
        // The one remaining record arrives with the second page, making 12 rows.
        waitFor(() -> rows(h) == 12);
        leaveAndReturn(history);
        letRepliesArrive();
        // Returning reloads from the first page, so the count falls back to 11.
        assertEquals(11, rows(h));
    }

    @Test
    public void olderExamScreenWaitsForItsPaperAndHandsInItsOnlyQuestion() {
        logIn();
        // Nothing in the app opens ExamActivity1, so it is opened as the online-exam list opens an exam.
        Intent intent = new Intent(app(), ExamActivity1.class).putExtra(OnlineExamActivity.EXAM_ID, "3");
        // The first screen's paper request fails, so it opens with no questions.
        server.failNext("test/3");
        ExamActivity1 failed = open(ExamActivity1.class, intent);
        letRepliesArrive();
        // With no paper loaded, next answers with the same prompt toast instead of moving on.
        assertEquals("请选择答案", clickForToast(root(failed), NEXT));

        ExamActivity1 exam = open(ExamActivity1.class, intent);
        View page = row(list(root(exam)), 0);
        assertEquals("1/1", text(root(exam), R.id.tv_exam_curr_num));
        // On a one-question paper next is not clickable and hand-in is, and ticking the correct A
        // scores 100.
        assertFalse(exam.findViewById(NEXT).isClickable());
        assertTrue(exam.findViewById(HAND).isClickable());
        click(page, A);
        click(root(exam), HAND);
        assertEquals("100", text(root(follow(exam, ExamResultActivity.class)), R.id.tv_exam_result_score));
    }

    @Test
    public void contestWhosePaperFailsKeepsItsButtonsSafe() {
        MainActivity main = logIn();
        click(root(main), R.id.layout_knowledge_contest);
        KnowledgeContestActivity contests = follow(main, KnowledgeContestActivity.class);
        waitFor(() -> rows(contests) == 4);
        letRepliesArrive();
        click(row(list(root(contests)), 3), R.id.tv_go_competition);
        // The failure is queued before the notice is confirmed, so the contest screen's first
        // paper request fails.
        server.failNext("competition/1");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_exam_sure);
        KnowledgeContestingActivity c = start(contests, KnowledgeContestingActivity.class).get();
        letRepliesArrive();
        // With no paper, previous stays hidden and next only shows the prompt toast.
        assertEquals(View.GONE, c.findViewById(PRE).getVisibility());
        assertEquals("请选择答案", clickForToast(root(c), NEXT));
    }

    @Test
    public void quizTappedTwiceOnHandInIsHandedInOnce() {
        ActivityController<TestPreActivity> pre = testPre();
        click(root(pre.get()), R.id.tv_start_test);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_exam_sure);
        TestActivity q = start(pre.get(), TestActivity.class).get();
        // B, A B D and A are the answers that give one wrong, and so 80 and 8 points.
        answer(q, 0, NEXT, B);
        answer(q, 1, NEXT, A, B, D);
        click(row(list(root(q)), 2), A);
        click(root(q), HAND);
        click(root(q), HAND);
        // result consumes the one result screen that was started.
        result(q, "小试牛刀", "80", "1", "+8");
        letRepliesArrive();
        // Replies are let in twice so that a second hand-in reply would have had time to start
        // another screen, and none is started.
        letRepliesArrive();
        assertNull(shadowOf(q).getNextStartedActivity());
    }
}
