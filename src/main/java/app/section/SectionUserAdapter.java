package app.section;

import b.u.c.n;

import com.lannera.lostweigh.womenworkout.data.model.SectionUser;

/**
 * Typed to SectionUser; declares no members, so all behaviour comes from the superclass.
 */
public class SectionUserAdapter extends n.d_2<SectionUser> {
}
