package history

import app.data.dao.HistoryDao

/** A profile's arranged categories and watched series, through one DAO. */
class HistoryRepository(val dao: HistoryDao)
