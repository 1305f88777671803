/*
 * Holds one record that links an int action and action_id to an embedded Action carrying a title,
 * summary and image. It also stores an int id and an update_time, all as plain fields with no
 * logic.
 */
package cc.velnomex.kymeditation.bean.profile;

public class UserActionModel {

    /**
     * action and action_id are separate ints, and nothing here keeps them in step.
     */
    private int action;
    private int update_time;
    private Action action_model;
    private int id;
    private int action_id;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public Action getAction_model() {
        return action_model;
    }

    public void setAction_model(Action action_model) {
        this.action_model = action_model;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAction_id() {
        return action_id;
    }

    public void setAction_id(int action_id) {
        this.action_id = action_id;
    }
}
