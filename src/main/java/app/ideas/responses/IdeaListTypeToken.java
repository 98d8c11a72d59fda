package app.ideas.responses;

import norrizo.app.Fragments.IdeaShare.IdeaListFragment;
import norrizo.app.Models.Ideas.IdeasListItemModule;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/* Gson type for reading the list of ideas */
public class IdeaListTypeToken extends TypeToken<ArrayList<IdeasListItemModule>> {
    /**
     * Subclassing keeps the ArrayList<IdeasListItemModule> element type at runtime for Gson.
     */
    public IdeaListTypeToken(IdeaListFragment ideaListFragment) {
    }
}
