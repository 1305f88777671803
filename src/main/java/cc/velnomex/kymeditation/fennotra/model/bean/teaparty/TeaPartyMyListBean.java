/*
 * Holds a list of entries, each pairing a set of int fields (identity, id, party_status, status,
 * comment_id, is_debar) with a nested PartyBean of times, images and titles. Access is purely
 * structural: getResult().getList() yields the ListBean items, and getParty() on each gives the
 * party details. Nothing computes or validates values, and every object or list level may be null.
 */
package cc.velnomex.kymeditation.fennotra.model.bean.teaparty;

import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;

import java.util.List;

public class TeaPartyMyListBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int identity;
            private PartyBean party;
            /**
             * This id belongs to the list entry and is an int, while PartyBean's id is a long.
             * They are separate fields, and no link between them is enforced.
             */
            private int id;
            /**
             * party_status and status are two independent ints; neither setter changes the other.
             */
            private int party_status;
            private int status;
            /**
             * An int that defaults to 0 when not set, so 0 reads the same as no value.
             */
            private int comment_id;
            /**
             * Held as an int rather than a boolean; this class interprets no values.
             */
            private int is_debar;

            public int getIdentity() {
                return identity;
            }

            public void setIdentity(int identity) {
                this.identity = identity;
            }

            public PartyBean getParty() {
                return party;
            }

            public void setParty(PartyBean party) {
                this.party = party;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getParty_status() {
                return party_status;
            }

            public void setParty_status(int party_status) {
                this.party_status = party_status;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getComment_id() {
                return comment_id;
            }

            public void setComment_id(int comment_id) {
                this.comment_id = comment_id;
            }

            public int getIs_debar() {
                return is_debar;
            }

            public void setIs_debar(int is_debar) {
                this.is_debar = is_debar;
            }

            /**
             * Nested two levels down as TeaPartyMyListBean.ResultBean.ListBean.PartyBean; its
             * times and id are longs, unlike the int fields of ListBean.
             */
            public static class PartyBean {

                private long begin_time;
                /**
                 * Image references are plain strings, with no URL validation here.
                 */
                private String head_image;
                /**
                 * end_time_expect and begin_time are stored as given. Nothing checks that one
                 * comes before the other or derives a duration from them.
                 */
                private long end_time_expect;
                private String title;
                private String sub_title;
                /**
                 * Kept as a raw string, with no parsing or formatting applied.
                 */
                private String dot_show;
                private long id;

                public long getBegin_time() {
                    return begin_time;
                }

                public void setBegin_time(long begin_time) {
                    this.begin_time = begin_time;
                }

                public String getHead_image() {
                    return head_image;
                }

                public void setHead_image(String head_image) {
                    this.head_image = head_image;
                }

                public long getEnd_time_expect() {
                    return end_time_expect;
                }

                public void setEnd_time_expect(long end_time_expect) {
                    this.end_time_expect = end_time_expect;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getSub_title() {
                    return sub_title;
                }

                public void setSub_title(String sub_title) {
                    this.sub_title = sub_title;
                }

                public String getDot_show() {
                    return dot_show;
                }

                public void setDot_show(String dot_show) {
                    this.dot_show = dot_show;
                }

                public long getId() {
                    return id;
                }

                public void setId(long id) {
                    this.id = id;
                }
            }
        }
    }
}
