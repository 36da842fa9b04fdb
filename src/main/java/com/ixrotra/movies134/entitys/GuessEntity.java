package com.ixrotra.movies134.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room table. Inserting with a null _id lets Room assign the next id.
 */
@Entity
public class GuessEntity implements Serializable {
    private String answer;
    private String banner;
    @PrimaryKey(autoGenerate = true)
    private Long _id;
    /**
     * Stored as a column. It is false until set.
     */
    private boolean unlock;

    public String getAnswer() {
        return answer;
    }

    public String getBanner() {
        return banner;
    }

    public Long get_id() {
        return _id;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
