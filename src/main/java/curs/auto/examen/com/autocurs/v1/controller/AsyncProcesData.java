/*
 * Groups AsyncTask subclasses that each pass one write to a model method on a background thread.
 * Every task stores its arguments in the constructor and makes a single call in doInBackground,
 * reporting no progress and no result back. These are inner, non-static classes, so creating one
 * needs an enclosing AsyncProcesData instance. The order in which separate tasks run depends on
 * how they are executed.
 */
package curs.auto.examen.com.autocurs.v1.controller;

import android.content.Context;
import android.os.AsyncTask;

import curs.auto.examen.com.autocurs.v1.model.ResponseBilet;
import curs.auto.examen.com.autocurs.v1.model.signin.UserAcount;

/*Database writes run off the main thread*/
public class AsyncProcesData {

    /**
     * Passes the ticket count, theme count, points and the level flag and name to updateUserPoint
     * on a freshly created UserAcount.
     */
    public class UpdateCounter extends AsyncTask<Void, Void, Void> {
        Context context;
        int countBilet;
        int countTheme;
        int point;
        boolean updateLevel;
        String levelName;

        public UpdateCounter(Context context, int countBilet, int countTheme, int point, boolean updateLevel, String levelName) {
            this.context = context;
            this.countBilet = countBilet;
            this.countTheme = countTheme;
            this.point = point;
            this.updateLevel = updateLevel;
            this.levelName = levelName;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            new UserAcount().updateUserPoint(context, countBilet, countTheme, point, updateLevel, levelName);
            return null;
        }
    }

    /**
     * Writes the given account through its own updateUser, so the same object is both the receiver
     * and the argument.
     */
    public class UpdateUser extends AsyncTask<Void, Void, Void> {
        Context context;
        UserAcount account;

        public UpdateUser(Context context, UserAcount account) {
            this.context = context;
            this.account = account;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            account.updateUser(context, account);
            return null;
        }
    }

    /**
     * Inserts the given ResponseBilet through its own insert method, under the given type and
     * position.
     */
    public class InsertCategory extends AsyncTask<Void, Void, Void> {
        Context context;
        ResponseBilet bilet;
        String type;
        int position;

        public InsertCategory(Context context, ResponseBilet bilet, String type, int position) {
            this.context = context;
            this.bilet = bilet;
            this.type = type;
            this.position = position;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            bilet.insert(context, bilet, type, position);
            return null;
        }
    }

    /**
     * Sends the colour for the ticket at position within type to updateColorBilet on a fresh
     * ResponseBilet; note the call takes colour before position.
     */
    public class UpdateBagroundColor extends AsyncTask<Void, Void, Void> {
        Context context;
        int position;
        int colour;
        String type;

        public UpdateBagroundColor(Context context, int position, int colour, String type) {
            this.context = context;
            this.position = position;
            this.colour = colour;
            this.type = type;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            new ResponseBilet().updateColorBilet(context, colour, position, type);
            return null;
        }
    }

    public class UpdatePoint extends AsyncTask<Void, Void, Void> {
        Context context;
        int position;
        String type;

        public UpdatePoint(Context context, int position, String type) {
            this.context = context;
            this.position = position;
            this.type = type;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Passes a fixed 0 as the point value for the ticket at position within type, whatever
            // the caller held.
            new ResponseBilet().updatePoint(context, 0, position, type);
            return null;
        }
    }

    public class UpdateUserPoint extends AsyncTask<Void, Void, Void> {
        Context context;
        int points;

        public UpdateUserPoint(Context context, int points) {
            this.context = context;
            this.points = points;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Hands the point total to setUserPoint on a fresh UserAcount.
            new UserAcount().setUserPoint(context, points);
            return null;
        }
    }
}
