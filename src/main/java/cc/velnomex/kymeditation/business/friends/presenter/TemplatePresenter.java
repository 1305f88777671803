/*
 * Loads recommended question templates, extra question pages for one category, and template saves
 * through ApiTransformer, then passes the results to a TemplateActivity. Recommended templates are
 * flattened into one list with a TITLE row, that category's CONTENT rows and a FOOTER row for each
 * template. Each footer carries a Pages object that records where its content rows sit in the flat
 * list. When a footer later asks for more questions, its category id and current page drive the
 * request. The footer and adapter position travel with that request so the activity knows where
 * the new rows belong. Each callback checks that the activity reference is non-null before using
 * it.
 */
package cc.velnomex.kymeditation.business.friends.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.friends.Pages;
import cc.velnomex.kymeditation.bean.friends.Question;
import cc.velnomex.kymeditation.bean.friends.QuestionModel;
import cc.velnomex.kymeditation.bean.friends.QuestionPage;
import cc.velnomex.kymeditation.bean.friends.Template;
import cc.velnomex.kymeditation.bean.friends.TemplateModel;
import cc.velnomex.kymeditation.business.friends.ui.TemplateActivity;
import cc.velnomex.kymeditation.enmus.QuestionType;
import cc.velnomex.kymeditation.enmus.TemplateOperation;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemplatePresenter {
    private final TemplateActivity templateActivity;
    /**
     * Gains one Pages entry per template category on each recommended-template load; each entry is
     * the same object held by that category's footer row.
     */
    private final List<Pages> mPagesList = new ArrayList<>();

    private TemplatePresenter(TemplateActivity activity) {
        templateActivity = activity;
    }

    public static TemplatePresenter newInstance(TemplateActivity activity) {
        return new TemplatePresenter(activity);
    }

    public void onRequestMineQuestions() {
        Map<String, String> params = new HashMap<>();
    }

    /**
     * Hands the page's question list and its total count to the activity unchanged.
     */
    private void onLoadSuccess(QuestionPage page) {
        int count = page.getCount();
        List<Question> pages = page.getList();
        if (templateActivity != null) {
            templateActivity.onLoadSuccess(pages, count);
        }
    }

    /**
     * Unlike the save and page requests, any error here is toasted whatever the callback flag
     * says.
     */
    public void onGetRecommendTemplate() {
        ApiTransformer.getRecommendTemplate(TemplateModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<TemplateModel>>() {
                    @Override
                    public void onNext(BaseEntity<TemplateModel> entity) {
                        List<TemplateModel> templateModels = entity.getResult();
                        onRequestTemplateSuccess(templateModels);
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        // Concatenating with an empty string shows the text "null" when the
                        // exception has no message, instead of throwing.
                        ToastUtils.showShort("" + e.getMessage());
                    }
                });
    }

    /**
     * Example: with two templates, the first holding 3 questions and the second 2, the rows are
     * header at 0, content at 1 to 3, footer at 4, then header at 5, content at 6 and 7, footer at
     * 8. The resulting Pages ranges are start 1, end 4 and start 6, end 8. Returning early when
     * the activity is gone also skips adding to mPagesList.
     */
    private void onRequestTemplateSuccess(List<TemplateModel> templateModels) {
        if (templateActivity == null) return;
        List<QuestionModel> questionModels = new ArrayList<>();
        for (TemplateModel templateModel : templateModels) {
            QuestionModel headerModel = new QuestionModel();
            headerModel.setQuestionType(QuestionType.TITLE);
            String title = templateModel.getTitle();
            headerModel.setCateId(templateModel.getId());
            headerModel.setTitle(title);
            questionModels.add(headerModel);

            QuestionModel footerModel = new QuestionModel();
            Pages pages = new Pages();
            // Read after the header is added, so start is the index of the category's first
            // content row.
            pages.setStart(questionModels.size());

            Template template = templateModel.getTemplate();
            List<Question> questions = template.getList();
            for (Question question : questions) {
                QuestionModel questionModel = new QuestionModel();
                questionModel.setCateId(templateModel.getId());
                questionModel.setQuestion(question);
                questionModel.setQuestionType(QuestionType.CONTENT);
                questionModels.add(questionModel);
            }
            footerModel.setCateId(templateModel.getId());

            // Count and page size come from the server's template, not from how many rows were
            // just added.
            pages.setCount(template.getCount());
            pages.setPage_size(template.getPage_size());
            // Read before the footer is added, so end is the footer's own index and one past the
            // last content row.
            pages.setEnd(questionModels.size());
            mPagesList.add(pages);
            footerModel.setPages(pages);
            footerModel.setQuestionType(QuestionType.FOOTER);
            questionModels.add(footerModel);
        }
        templateActivity.onGetRecommendSuccess(questionModels);
    }


    /**
     * Sends the chosen category ids under the key "templates"; the response body is ignored, so
     * any onNext counts as success and echoes the operation and position back to the activity.
     */
    public void onSaveTemplate(TemplateOperation operation, List<String> cateIds, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("templates", cateIds);
        ApiTransformer.doSaveTemplate(params, String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> entity) {
                        if (templateActivity != null) {
                            templateActivity.onSaveSuccess(operation, position);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        // Only errors not handled centrally are toasted; any other failure is
                        // silent here.
                        if (callback) {
                            ToastUtils.showShort("" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * Same request as the overload above, but the success callback gets only the operation and no
     * list position.
     */
    public void onSaveTemplate(TemplateOperation operation, List<String> cateIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("templates", cateIds);
        ApiTransformer.doSaveTemplate(params, String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> entity) {
                        if (templateActivity != null) {
                            templateActivity.onSaveSuccess(operation);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort("" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * Requires a footer whose Pages is set, as footers built by onRequestTemplateSuccess are. The
     * page index sent is that Pages' current page, so the caller must advance it before calling to
     * fetch the next page.
     */
    public void onGetTemplateByCate(final QuestionModel footer, final int position) {
        String cateId = footer.getCateId();
        int curr = footer.getPages().getCurr();

        Map<String, String> params = new HashMap<>();
        params.put("cate_id", cateId);
        params.put("page_index", String.valueOf(curr));

        ApiTransformer.getTemplateByCate(params, QuestionPage.class)
                .subscribe(new KYBaseObserver<BaseEntity<QuestionPage>>() {
                    @Override
                    public void onNext(BaseEntity<QuestionPage> entity) {
                        // This call reads a single page object through getEntity, where the
                        // recommend call reads a list through getResult.
                        QuestionPage questionPage = entity.getEntity();
                        onGetPageQuestionSuccess(questionPage, footer, position);
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        // The progress dialog is dismissed on every error, but a toast appears only
                        // for errors not handled centrally.
                        if (templateActivity != null) {
                            templateActivity.dismissProgressDialog();
                        }
                        if (callback) {
                            ToastUtils.showShort("" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * Rebuilds each returned question as a CONTENT row tagged with the footer's category id. The
     * page's total count is passed on as is, and the footer's Pages is left unchanged here.
     */
    private void onGetPageQuestionSuccess(QuestionPage page, QuestionModel footer, int position) {
        List<QuestionModel> questionModels = new ArrayList<>();
        int count = page.getCount();

        List<Question> pages = page.getList();
        for (Question question : pages) {
            QuestionModel questionModel = new QuestionModel();
            questionModel.setCateId(footer.getCateId());
            questionModel.setQuestion(question);
            questionModel.setQuestionType(QuestionType.CONTENT);
            questionModels.add(questionModel);
        }

        if (templateActivity != null) {
            templateActivity.onGetPageQuestionComplete(footer, questionModels, count);
        }
    }


}
