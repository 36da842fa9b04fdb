package com.ixrotra.movies134.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.ixrotra.movies134.utils.MovieAnalysisConverter;

import java.io.Serializable;
import java.util.List;

@Entity
@TypeConverters({MovieAnalysisConverter.class})
public class MovieEntity implements Serializable {
    private static final long serialVersionUID = 11133333322222L;
    private String cover_img;
    private String director;
    // May be null when nothing was set. The converter decides how null and empty lists are stored.
    private List<MovieAnalysisBean> movieAnalysis;
    private String protagonist;
    // read and score are kept as text exactly as given, so sorting them in Room compares strings,
    // not numbers.
    private String read;
    private String score;
    private String scriptwriter;
    private String synopsis;
    private String title;
    private String type;
    // A Long rather than long, so a new entity can carry null and Room generates the id on insert.
    @PrimaryKey(autoGenerate = true)
    private Long _id;

    // Persisted like the other fields and false by default.
    private boolean isSee;

    public String getCover_img() {
        return cover_img;
    }

    public String getDirector() {
        return director;
    }

    public List<MovieAnalysisBean> getMovieAnalysis() {
        return movieAnalysis;
    }

    public String getProtagonist() {
        return protagonist;
    }

    public String getRead() {
        return read;
    }

    public String getScore() {
        return score;
    }

    public String getScriptwriter() {
        return scriptwriter;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public Long get_id() {
        return _id;
    }

    public boolean isSee() {
        return isSee;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setMovieAnalysis(List<MovieAnalysisBean> movieAnalysis) {
        this.movieAnalysis = movieAnalysis;
    }

    public void setProtagonist(String protagonist) {
        this.protagonist = protagonist;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScriptwriter(String scriptwriter) {
        this.scriptwriter = scriptwriter;
    }

    public void setSee(boolean see) {
        isSee = see;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    // Must be Serializable too, otherwise serializing a MovieEntity with a non-null analysis list
    // fails.
    public static class MovieAnalysisBean implements Serializable {
        private String ct;
        private String type;

        public String getCt() {
            return ct;
        }

        public String getType() {
            return type;
        }

        public void setCt(String ct) {
            this.ct = ct;
        }

        public void setType(String type) {
            this.type = type;
        }
    }


}
