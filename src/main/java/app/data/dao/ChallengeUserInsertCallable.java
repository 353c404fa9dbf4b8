package app.data.dao;

import java.util.List;
import java.util.concurrent.Callable;

public class ChallengeUserInsertCallable implements Callable {
    public final ChallengeUserDaoImpl daoImpl;
    public final List users;
    public ChallengeUserInsertCallable(
                ChallengeUserDaoImpl challengeUserDaoImpl, List list) {
        this.daoImpl = challengeUserDaoImpl;
        this.users = list;
    }

    @Override
    public Object call() {
        daoImpl.database.c();
        try {
            b.v.b_2 adapter = daoImpl.updateAdapter;
            Iterable entities = this.users;
            // One statement is reused for every entity. It is released in finally even if a bind
            // or execute throws.
            b.x.a.f.e_2 statement = adapter.a();
            try {
                // Binds and executes the statement once per entity.
                for (Object entity : entities) {
                    adapter.d(statement, entity);
                    statement.c();
                }
            } finally {
                adapter.c(statement);
            }
            // Reached even for an empty list, after no statements ran.
            daoImpl.database.k();
        } finally {
            daoImpl.database.g();
        }
        return null;
    }
}
