package d.c.c.a;

import com.lannera.lostweigh.womenworkout.data.model.ChallengeDayUser;
import com.lannera.lostweigh.womenworkout.data.model.SectionUser;

import app.data.repository.SectionUserRepository;

import io.reactivex.Single;

/**
 * R8's outline class: calls that R8 moved out of their callers, under the names those callers use.
 */
public final class a_2 {

    public static StringBuilder r(String s) {
        return new StringBuilder(s);
    }

    /**
     * The section of a challenge day, whose data must be loaded.
     */
    public static Single<SectionUser> F(ChallengeDayUser challengeDay, SectionUserRepository repository) {
        return repository.findSectionUserById(challengeDay.getData().getSectionId());
    }
}
