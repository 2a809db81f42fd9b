/*
 * Holds a numbered, titled entry that Android can pass between components through a Parcel, plus a
 * fixed catalogue of such entries for each language code. The static block builds the catalogue
 * once, when the class loads. Callers read an array from CONTENT_MAP by a code such as "en" or
 * "fr". Each array lists the same numbers in the same order, with translated titles.
 */
package ch.solrino.julliard.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Content implements Parcelable {
    /**
     * Keys are language codes, and a code that is not present, such as "de", makes get return
     * null. The map refuses put and remove, but the arrays inside it and each entry's public
     * fields can still be written.
     */
    public static final Map<String, Content[]> CONTENT_MAP;
    public String title;
    /**
     * This is not an array index: numbers come in blocks (1–2, 11–18, 21–27, 31–33, 41–45, 98–99),
     * so entry 11 sits at index 2 of each array.
     */
    public int number;

    public Content(String title, int number) {
        this.title = title;
        this.number = number;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them, string first and then
     * int; reading them in another order would misread the parcel.
     */
    protected Content(Parcel in) {
        title = in.readString();
        number = in.readInt();
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(number);
    }

    /**
     * Android uses this to rebuild single entries and typed arrays from a Parcel; without it the
     * class cannot be unparcelled.
     */
    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            return new Content(in);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };

    static {
        // The entries go into a plain HashMap first and are wrapped at the end, so the final field
        // is assigned exactly once.
        Map<String, Content[]> aContent = new HashMap<>();
        aContent.put("en", new Content[]{
                new Content("Welcome", 1),
                new Content("Entrance ", 2),

                new Content("Monitoring room", 11),
                new Content("Intermediary care", 12),
                new Content("Isolation area", 13),
                new Content("Care hub", 14),
                new Content("Pharmacy", 15),
                new Content("Reception", 16),
                new Content("Meal trolley, resuscitation trolley", 17),
                new Content("Patient room", 18),

                new Content("Transplant area", 21),
                new Content("Isolation area", 22),
                new Content("Care hub", 23),
                new Content("Pharmacy", 24),
                new Content("Reception", 25),
                new Content("Patient room", 26),
                new Content("Meal trolley, resuscitation trolley", 27),

                new Content("Tumor board room", 31),
                new Content("Innovation centre", 32),
                new Content("Auditorium ", 33),

                new Content("Intensive care waiting room", 41),
                new Content("Intensive care rooms", 42),
                new Content("Entrance to operating suites", 43),
                new Content("Operating suites", 44),
                new Content("Anaesthetic room", 45),

                new Content("Institute of home care support", 98),
                new Content("Goodbye and thanks", 99)
        });


        // Matches the English array number for number, so one index gives the same place in either
        // language.
        aContent.put("fr", new Content[]{
                new Content("Bienvenue", 1),
                new Content("Hall d'entrée", 2),

                new Content("Salle de monitorage", 11),
                new Content("Soins intermédiaires", 12),
                new Content("Zone d'isolement", 13),
                new Content("Cœur des soins", 14),
                new Content("Pharmacie", 15),
                new Content("Accueil", 16),
                new Content("Chariot repas, chariot réanimation", 17),
                new Content("Chambre", 18),

                new Content("Zone de transplantation", 21),
                new Content("Zone d'isolement", 22),
                new Content("Cœur des soins", 23),
                new Content("Pharmacie", 24),
                new Content("Accueil", 25),
                new Content("Chambre", 26),
                new Content("Chariot repas, chariot réanimation", 27),

                new Content("Salle des tumorboard", 31),
                new Content("Centre de l'innovation", 32),
                new Content("Auditoire", 33),

                new Content("Salle d'attente des soins intensifs", 41),
                new Content("Chambres des soins intensifs", 42),
                new Content("Entrée blocs opératoires", 43),
                new Content("Blocs opératoires", 44),
                new Content("Salle d'induction", 45),

                new Content("Arcade IMAD", 98),
                new Content("Au revoir et remerciements", 99)
        });

        // Wrapping only the finished map keeps later callers from adding or removing language
        // codes.
        CONTENT_MAP = Collections.unmodifiableMap(aContent);
    }
}
